/*
 * Saves the add or edit group dialog. It checks the trimmed name, then either inserts a new row
 * into the groups table or updates the existing row, and keeps GroupsFragment's list and adapter
 * in step. The colour is the fragment's selectedColor at click time.
 */
package app.compass;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import app.location.LocationMeta;

public final class GroupSaveClickListener implements View.OnClickListener {
    public final GroupsFragment fragment;
    public final Dialog dialog;
    public final EditText nameInput;
    public final boolean isNew;
    public final app.location.LocationMeta group;

    public GroupSaveClickListener(GroupsFragment fragment, Dialog dialog, EditText nameInput, boolean isNew, LocationMeta group) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.nameInput = nameInput;
        this.isNew = isNew;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        BaseLocationFragment.hideKeyboard(this.fragment.getActivity(), true, this.dialog);
        String name = nameInput.getText().toString().trim();

        // An empty or whitespace-only name, and a duplicate name, both return early and leave the
        // dialog open for another try.
        if (name.isEmpty()) {
            fragment.showToast("Please enter name");
            return;
        }

        if (this.isNew) {
            if (fragment.databaseHelper.groupExists(name)) {
                fragment.showToast("Name already exists");
                return;
            }

            LocationMeta group = new LocationMeta();
            group.label = name;
            group.count = fragment.selectedColor;

            SQLiteDatabase db = fragment.databaseHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("groupName", group.label);
            values.put("groupColor", group.count);

            // insert returns -1 on failure, so the group joins the list only when a row id comes
            // back. The row id becomes the group's timestamp, which later updates match as
            // groupID.
            long row = db.insert("groups", null, values);
            db.close();

            if (row > 0) {
                group.timestamp = row;
                // Added at index 0 of the same list the adapter holds, so the new group appears
                // first.
                fragment.groups.add(0, group);
                fragment.groupAdapter.updateEmptyView();

                fragment.showToast("Group created successfully");
            }
        } else {
            // A name that exists is still allowed when it equals the group's own name ignoring
            // case, so "Home" can be saved as "home".
            if (fragment.databaseHelper.groupExists(name) && !this.group.label.equalsIgnoreCase(name)) {
                fragment.showToast("Name already exists");
                return;
            }

            // The in-memory group changes before the update, so it keeps the new values even if no
            // row is updated.
            this.group.label = name;
            this.group.count = fragment.selectedColor;

            SQLiteDatabase db = fragment.databaseHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put("groupName", this.group.label);
            values.put("groupColor", this.group.count);

            String whereClause = "groupID= ?";
            String[] whereArgs = {String.valueOf(this.group.timestamp)};

            long row = db.update("groups", values, whereClause, whereArgs);
            db.close();

            if (row > 0) {
                fragment.showToast("Group updated successfully");
            }

            // Refreshes the adapter's selectedPosition row whether or not the update succeeded.
            fragment.groupAdapter.notifyItemChanged(fragment.groupAdapter.selectedPosition);
        }

        dialog.dismiss();
    }
}
