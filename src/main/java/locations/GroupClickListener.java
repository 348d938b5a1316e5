/*
 * Click handler shared by a group row's two icons. Action 0 opens the group dialog for editing,
 * and any other value deletes the group from the database and from the list.
 */
package locations;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.location.LocationMeta;

public final class GroupClickListener implements View.OnClickListener {

    public final GroupAdapter adapter;
    public final int action;

    public GroupClickListener(GroupAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View itemView) {
        switch (action) {
            case 0: {
                // Unboxes the Integer position tag set in onBindViewHolder.
                int position = (int) itemView.getTag();
                adapter.selectedPosition = position;
                LocationMeta model = adapter.groups.get(position);
                adapter.groupListener.showGroupDialog(false, model);
                break;
            }
            default: {
                int position = (int) itemView.getTag();
                adapter.selectedPosition = position;
                long timestamp = adapter.groups.get(position).timestamp;
                SQLiteDatabase db = adapter.database.getWritableDatabase();
                // The row is matched by groupID equal to the item's timestamp as text, and the
                // database is closed right after.
                int affected = db.delete("groups", "groupID= ?", new String[]{String.valueOf(timestamp)});
                db.close();
                // The list and the empty view change only when at least one row was deleted.
                if (affected > 0) {
                    adapter.groups.remove(adapter.selectedPosition);
                    adapter.updateEmptyView();
                }
            }
        }
    }
}
