/*
 * Row holder for LocationAdapter that looks up its views once and handles clicks on the photo, the
 * dots button, the favourite icon and the group card. A favourite tap flips the item's flag,
 * rewrites the stored list and refreshes the fragment. A group-card tap shows a toast with the
 * group name. A photo tap opens the photo or asks for camera permission, and a dots tap opens a
 * popup menu. Every branch except the group card goes through adapter.listener, which must be a
 * SavedLocationsFragment.
 */
package locations;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.MenuItemClickHandler;

import com.galrilix.smart.gpslocation.share.photostamp.FavouritesDGLocationsDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.PicShowDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

import app.compass.SavedLocationsFragment;

import app.fendedex.BaseLocationActivity;

import java.util.ArrayList;

import app.location.MyLocation;


public final class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView altitudeView, addressView, nameView, latitudeView, longitudeView, dateView, groupView;
    public final LocationAdapter adapter;
    public final CardView groupCard;
    public final ImageView locationImage;
    public final ImageView favouriteButton;

    public LocationViewHolder(LocationAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView = view.findViewById(R.id.nameTextView);
        latitudeView = view.findViewById(R.id.latitudeTextView);
        longitudeView = view.findViewById(R.id.longitudeTextView);
        altitudeView = view.findViewById(R.id.altitudeTextView);
        dateView = view.findViewById(R.id.dateTextView);
        groupView = view.findViewById(R.id.tvGroup);
        addressView = view.findViewById(R.id.addressTextView);
        locationImage = view.findViewById(R.id.locationImageView);
        Button dotsButton = view.findViewById(R.id.dotsButton);
        favouriteButton = view.findViewById(R.id.ivFav);
        groupCard = view.findViewById(R.id.cvGroup);
        // Clips the photo to its view outline, so it follows the shape of its background.
        locationImage.setClipToOutline(true);
        locationImage.setOnClickListener(this);
        dotsButton.setOnClickListener(this);
        favouriteButton.setOnClickListener(this);
        groupCard.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.ivFav) {
            LocationItemListener dialListener = adapter.listener;
            // Without a listener the tap does nothing.
            if (dialListener == null) {
                return;
            }
            int adapterPosition = getAdapterPosition();
            // The listener is cast to SavedLocationsFragment. Any other LocationItemListener
            // implementation throws ClassCastException here.
            SavedLocationsFragment fragment = (SavedLocationsFragment) dialListener;
            fragment.selectedIndex = adapterPosition;
            // Reads fragment.savedLocations at the adapter position, so that list must be in the
            // same order as the adapter's rows.
            MyLocation location = (MyLocation) fragment.savedLocations.get(adapterPosition);
            // Flips the favourite flag, then replaces the entry at the same index in the stored
            // list and saves it. This assumes the stored list is in the same order as
            // fragment.savedLocations.
            location.enabled ^= true;
            ArrayList list = fragment.locationStore.getLocations();
            list.remove(fragment.selectedIndex);
            list.add(fragment.selectedIndex, location);
            fragment.locationStore.saveLocations(list);
            fragment.savedAdapter.notifyDataSetChanged();
            if (fragment.getActivity() instanceof FavouritesDGLocationsDGActivity) {
                // Show the empty hint once no favourite is left
                for (int i = 0; i < fragment.savedLocations.size(); i++) {
                    // Returns at the first remaining favourite and leaves the hint as it is.
                    if (((MyLocation) fragment.savedLocations.get(i)).enabled) {
                        return;
                    }
                }
                fragment.emptyText.setVisibility(View.VISIBLE);
                fragment.emptyText.setText("No favourite added yet");
            }
        } else if (v.getId() == R.id.cvGroup) {
            // Reads from adapter.locations rather than from the fragment's list. adapter.context
            // must be a BaseLocationActivity for the toast cast.
            if (adapter.locations.get(getAdapterPosition()).meta != null) {
                ((BaseLocationActivity) adapter.context).showToast(adapter.locations.get(getAdapterPosition()).meta.label);
            } else {
                ((BaseLocationActivity) adapter.context).showToast("No Group");
            }
        } else {
            // Only the dots button and the photo reach this branch, since they are the other two
            // views registered in the constructor.
            LocationItemListener dialListener = adapter.listener;
            if (dialListener == null) {
                return;
            }
            int adapterPosition = getAdapterPosition();
            SavedLocationsFragment fragment = (SavedLocationsFragment) dialListener;
            fragment.selectedIndex = adapterPosition;
            // The dots button is the only Button; its menu handler gets the fragment, the position
            // and the value 20.
            if (v instanceof Button) {
                Context context = fragment.getContext();
                PopupMenu popupMenu = new PopupMenu(context, v);
                popupMenu.getMenuInflater().inflate(R.menu.location_dg_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new MenuItemClickHandler(fragment, adapterPosition, 20));
                popupMenu.show();
            } else {
                ArrayList locations = fragment.savedLocations;
                // An empty note means the row has no photo. Camera permission is requested with
                // true, but only when the fragment's activity exists, is not destroyed and is a
                // MainDGDGActivity; otherwise nothing happens.
                if (((MyLocation) locations.get(adapterPosition)).note.isEmpty()) {
                    if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed()
                            && fragment.getActivity() instanceof MainDGDGActivity) {
                        ((MainDGDGActivity) fragment.getActivity()).requestCameraPermission(true);
                    }
                } else {
                    // A non-empty note is the photo path, which is passed as the "path" extra to
                    // PicShowDGActivity and started from the fragment.
                    FragmentActivity activity = fragment.getActivity();
                    Intent intent = new Intent(activity, PicShowDGActivity.class);
                    intent.putExtra("path", ((MyLocation) locations.get(adapterPosition)).note);
                    fragment.startActivity(intent);
                }
            }
        }
    }
}
