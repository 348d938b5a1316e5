/*
 * Adapter whose drop-down rows come from the standard ArrayAdapter, with each row then given to a
 * DeferredViewAction posted on that row's message queue.
 */
package app.fendedex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import ui.DeferredViewAction;

public final class DropDownArrayAdapter extends ArrayAdapter {
    public DropDownArrayAdapter(Context context, int resource, Object[] objects) {
        super(context, resource, objects);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View dropDownView = super.getDropDownView(position, convertView, parent);
        // post queues the action on the UI thread, so it runs only after this method has returned
        // the row; 18 is passed through unchanged.
        dropDownView.post(new DeferredViewAction(this, 18, dropDownView));
        return dropDownView;
    }
}
