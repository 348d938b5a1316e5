package listeners;

import android.app.Dialog;
import android.view.View;

import app.compass.ColorPair;
import app.compass.GroupsFragment;
import helper.ColorDGAPicker;

/**
 * The group dialog's clicks. Mode 5: the colour swatch opens the colour picker, and the picked
 * colour becomes the swatch's and the fragment's selectedColor. Mode 6: closes the dialog in
 * target.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final GroupsFragment fragment;
    public final int mode;
    public final Object target;

    public CancelClickListener(GroupsFragment fragment, int mode, Object target) {
        this.fragment = fragment;
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 5: {
                View colorView = (View) target;
                ColorDGAPicker picker = new ColorDGAPicker(fragment.getActivity());
                // The picker's cancel button closes the picker; a picked colour repaints the swatch.
                picker.show(new ColorPair(new CancelClickListener(fragment, 6, picker.dialog), (position, color) -> {
                    fragment.selectedColor = color;
                    colorView.setBackgroundColor(color);
                }));
                break;
            }
            case 6:
                ((Dialog) target).dismiss();
                break;
        }
    }
}
