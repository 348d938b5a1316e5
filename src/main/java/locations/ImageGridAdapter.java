/*
 * Grid adapter that shows one icon image per cell. The constructor snapshots titles and icons into
 * its own copies. Cell count and images come from iconsCopy, while getItem reads the caller's
 * titles list, so that list needs at least as many entries as there are icons.
 */
package locations;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.galrilix.smart.gpslocation.share.photostamp.R;

import common.CallbackHolder;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {

    /**
     * Filled once in the constructor; later changes to the caller's lists do not reach these
     * copies.
     */
    public final ArrayList<String> titlesCopy;
    public final ArrayList<Integer> iconsCopy;
    public final Activity activity;
    public final ArrayList<Integer> icons;
    public final ArrayList<String> titles;

    public ImageGridAdapter(FragmentActivity activity, ArrayList<String> titles, ArrayList<Integer> icons) {

        this.titles = titles;
        titlesCopy = new ArrayList<>();
        titlesCopy.addAll(titles);

        this.icons = icons;
        iconsCopy = new ArrayList<>();
        iconsCopy.addAll(icons);

        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return iconsCopy.size();
    }

    @Override
    public final Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }


    // create a new ImageView for each item referenced by the Adapter
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        View row;

        LayoutInflater inflater = activity.getLayoutInflater();
        row = inflater.inflate(R.layout.gridview_row, null);

        // The holder is stored as the row tag, with the ImageView in its view field.
        CallbackHolder holder = new CallbackHolder(1);

        holder.view = (ImageView) row.findViewById(R.id.imageView1);

        row.setTag(holder);

        ((ImageView) holder.view).setImageResource(iconsCopy.get(position));

        return row;
    }
}
