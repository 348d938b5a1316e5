/*
 * RecyclerView adapter that lists LocationMeta groups as rows with a colour swatch, a title, and
 * edit and delete icons. Its public fields are set from outside. groups and emptyView must be set
 * before binding or updateEmptyView, and database and groupListener before a button is tapped.
 * Each bind stores the row position in the button tags and attaches GroupClickListener objects,
 * which read those tags back and act on groups.
 */
package locations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrilix.smart.gpslocation.share.photostamp.R;

import app.compass.GroupsFragment;

import repository.GroupRepository;

import java.util.ArrayList;

import app.location.LocationMeta;

public final class GroupAdapter extends RecyclerView.Adapter {

    public GroupsFragment groupListener;
    public ArrayList<LocationMeta> groups;
    /**
     * Overwritten on every bind with the item just bound, not with a user choice.
     */
    public LocationMeta selectedGroup;
    public int selectedPosition;
    public GroupRepository database;
    public TextView emptyView;


    /**
     * Refreshes all rows, then shows emptyView only when groups has no entries.
     */
    public final void updateEmptyView() {
        notifyDataSetChanged();
        if (groups.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemCount() {
        return groups.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupViewHolder holder = new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_saved_dg_location_groups, parent, false));
        View view = holder.itemView;
        holder.rootView = view;
        holder.colorView = view.findViewById(R.id.vColor);
        holder.titleView = view.findViewById(R.id.tvTitle);
        holder.editButton = view.findViewById(R.id.ivEdit);
        holder.deleteButton = view.findViewById(R.id.ivDelete);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GroupViewHolder holder = (GroupViewHolder) viewHolder;
        selectedGroup = groups.get(position);
        holder.titleView.setText(selectedGroup.label);
        // LocationMeta.count is used as the ARGB colour of the swatch.
        holder.colorView.setBackgroundColor(selectedGroup.count);
        // Tags hold the position at bind time. A delete calls updateEmptyView, whose full refresh
        // rebinds the rows, so the tags match the shortened list.
        holder.editButton.setTag(position);
        holder.deleteButton.setTag(position);
        holder.rootView.setTag(position);
        holder.editButton.setOnClickListener(new GroupClickListener(this, 0));
        holder.deleteButton.setOnClickListener(new GroupClickListener(this, 1));
    }
}
