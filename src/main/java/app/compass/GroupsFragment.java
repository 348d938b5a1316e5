/*
 * Lists stored groups in a RecyclerView and lets the user add or edit one through a dialog.
 * onCreateView loads all groups once from GroupRepository and gives the same list, repository and
 * empty-state view to GroupAdapter. The dialog's save listener then changes that list and the
 * database directly. selectedColor holds the dialog's current colour from the time the dialog
 * opens until it is saved.
 */
package app.compass;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.location.LocationMeta;
import com.galrilix.smart.gpslocation.share.photostamp.R;
import data.LocationStore;
import listeners.CancelClickListener;
import locations.GroupAdapter;
import repository.GroupRepository;

import java.util.ArrayList;

public class GroupsFragment extends BaseLocationFragment {
    public RecyclerView groupList;
    public ArrayList groups;
    public GroupRepository databaseHelper;
    public GroupAdapter groupAdapter;
    public int selectedColor;
    public TextView emptyText;

    /**
     * With isNew false, group must be non-null, and its name and colour fill the dialog. A new
     * group starts with colorPrimary.
     */
    public final void showGroupDialog(boolean isNew, LocationMeta group) {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        // Feature 1 (no title) must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_add_edit_group);
        // Not cancelable, so only the yes and no buttons close it.
        dialog.setCancelable(false);

        Button yesButton = (Button) dialog.findViewById(R.id.btnYes);
        Button noButton = (Button) dialog.findViewById(R.id.btnNo);
        EditText nameInput = (EditText) dialog.findViewById(R.id.etName);
        View colorPicker = dialog.findViewById(R.id.vColorPicker);

        if (!isNew) {
            nameInput.setText(group.label);
            ((TextView) dialog.findViewById(R.id.tvTitle)).setText(this.getString(R.string.edit_group));
            selectedColor = group.count;
        } else {
            selectedColor = this.getResources()
                    .getColor(R.color.colorPrimary);
        }

        colorPicker.setBackgroundColor(selectedColor);
        // The colour view starts at selectedColor; the save listener reads selectedColor when Yes
        // is clicked.
        colorPicker.setOnClickListener(new CancelClickListener(this, 5, colorPicker));
        yesButton.setOnClickListener(new GroupSaveClickListener(this, dialog, nameInput, isNew, group));
        noButton.setOnClickListener(new CancelClickListener(this, 6, dialog));
        dialog.show();
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement FragmentInteractionListener, or attaching throws.
        if (context instanceof FragmentInteractionListener) {
            FragmentInteractionListener listener = (FragmentInteractionListener) context;
        } else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        this.setHasOptionsMenu(true);
        if (this.getArguments() != null) {
            String param1 = this.getArguments().getString("param1");
            String param2 = this.getArguments().getString("param2");
        }

    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items already in the menu before adding this fragment's add action.
        menu.clear();
        inflater.inflate(R.menu.menu_dg_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_dg_groups, container, false);

        this.groupList = (RecyclerView) rootView.findViewById(R.id.rvGroups);
        this.emptyText = (TextView) rootView.findViewById(R.id.tvNotFound);
        LocationStore adHelper = new LocationStore(this.activity, 1);
        this.databaseHelper = new GroupRepository(this.activity);
        this.groups = this.databaseHelper.getAllGroups();

        // Vertical list (orientation 1), not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity, 1, false);
        this.groupList.setLayoutManager(layoutManager);

        ArrayList groups = this.groups;
        GroupRepository repository = this.databaseHelper;
        TextView emptyView = this.emptyText;
        GroupAdapter groupAdapter = new GroupAdapter();
        // The adapter shares this.groups, so groups added by GroupSaveClickListener appear through
        // it.
        groupAdapter.groups = groups;
        groupAdapter.groupListener = this;
        groupAdapter.database = repository;
        groupAdapter.emptyView = emptyView;
        this.groupAdapter = groupAdapter;
        this.groupList.setAdapter(this.groupAdapter);
        // Called once here for the initial list and again after each new group is added.
        this.groupAdapter.updateEmptyView();

        return rootView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.actionAdd) {
            // Add opens the dialog in create mode with no group; the super result is still
            // returned.
            this.showGroupDialog(true, null);
        }

        return super.onOptionsItemSelected(item);
    }
}
