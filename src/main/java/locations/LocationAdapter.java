/*
 * RecyclerView adapter that binds saved MyLocation entries to saved_dg_location_row cards. Its
 * public fields are display options set from outside: coordinateMode, dateMode, distanceUnit, the
 * colours, and expandableLayout with its top margin. Each holder is created with this adapter, so
 * LocationViewHolder can reach listener, context and locations when a row is clicked.
 */
package locations;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galrilix.smart.gpslocation.share.photostamp.R;
import com.squareup.picasso.Picasso;


import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.location.MyLocation;

public final class LocationAdapter extends RecyclerView.Adapter {

    public Context context;
    public LayoutInflater inflater;
    public boolean expandableLayout;
    public int expandedTopMargin, coordinateMode, dateMode, favouriteColor;
    public int defaultIconColor, defaultGroupColor;
    public ArrayList<MyLocation> locations;
    public String distanceUnit;
    public LocationItemListener listener;

    @Override
    public final int getItemCount() {
        return locations.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.saved_dg_location_row, parent, false);
        return new LocationViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LocationViewHolder holder = (LocationViewHolder) viewHolder;
        MyLocation location = locations.get(position);
        holder.nameView.setText(location.name);
        holder.addressView.setText("Address: " + location.address);
        // Mode 0 shows latitude and longitude; any other mode puts country and province under
        // those same labels.
        if (coordinateMode == 0) {
            holder.latitudeView.setText("Latitude:\n" + location.latitude);
            holder.longitudeView.setText("Longitude:\n" + location.longitude);
        } else {
            holder.latitudeView.setText("Latitude:\n" + location.country);
            holder.longitudeView.setText("Longitude:\n" + location.province);
        }
        // enabled serves as the favourite flag and picks favouriteColor or defaultIconColor for
        // the icon tint.
        if (location.enabled) {
            holder.favouriteButton.setColorFilter(favouriteColor);
        } else {
            holder.favouriteButton.setColorFilter(defaultIconColor);
        }
        // Without a group the card uses defaultGroupColor and shows N/A. Otherwise the group's
        // count is the card colour and its label is the text.
        if (location.meta == null) {
            holder.groupCard.setCardBackgroundColor(defaultGroupColor);
            holder.groupCard.setCardBackgroundColor(defaultGroupColor);
            holder.groupView.setText("Group: N/A");
        } else {
            holder.groupCard.setCardBackgroundColor(location.meta.count);
            holder.groupView.setText("Group: " + location.meta.label);
        }
        // Expandable mode hides rows whose enabled is false by giving them zero height and zero
        // margin, while they stay in the list. Enabled rows wrap their content and use
        // expandedTopMargin. The params must be RecyclerView.LayoutParams or the cast throws.
        if (expandableLayout) {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (location.enabled) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.topMargin = expandedTopMargin;
            } else {
                layoutParams.height = 0;
                layoutParams.topMargin = 0;
            }
            holder.itemView.setLayoutParams(layoutParams);
        }
        // dateMode 1 shows the date; any other value shows city.
        if (dateMode == 1) {
            holder.dateView.setText("Date:\n" + location.date);
        } else {
            holder.dateView.setText("Date:\n" + location.city);
        }
        // The altitude text is parsed as a number, so empty or non-numeric text throws
        // NumberFormatException in the ft and mi cases. The unit strings carry a leading space.
        // Example: "100" becomes "328.08 ft" and "1609.34" becomes "1.00 mi"; any other unit shows
        // the raw text. Locale.ENGLISH keeps a dot as the decimal mark.
        if (distanceUnit.equalsIgnoreCase(" ft")) {
            String altFt = String.format(Locale.ENGLISH, "%.2f", (Double.parseDouble(location.altitude) * 3.28084));
            holder.altitudeView.setText("Altitude:\n" + altFt + distanceUnit);
        } else if (distanceUnit.equalsIgnoreCase(" mi")) {
            String altMi = String.format(Locale.ENGLISH, "%.2f", (Double.parseDouble(location.altitude) * 0.000621371));
            holder.altitudeView.setText("Altitude:\n" + altMi + distanceUnit);
        } else {
            holder.altitudeView.setText("Altitude:\n" + location.altitude + distanceUnit);
        }
        // The note is used as the photo file path, with the same drawable for placeholder and
        // error.
        Picasso.get().load(new File(location.note)).placeholder(R.drawable.img_no_photo)
                .error(R.drawable.img_no_photo).fit().centerCrop(Gravity.CENTER).into(holder.locationImage);
    }

}
