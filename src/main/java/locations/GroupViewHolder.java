/*
 * Holder whose view fields start null; GroupAdapter.onCreateViewHolder fills them right after
 * construction.
 */
package locations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public View colorView;
    public TextView titleView;
    public ImageView editButton;
    public ImageView deleteButton;

    public GroupViewHolder(View view) {
        super(view);
    }
}
