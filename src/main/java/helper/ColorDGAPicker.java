/*
 * Builds the colour dialog once in the constructor and fills it in show: one square swatch per
 * entry of COLORS, each with a click listener that reports that entry's index and parsed colour,
 * then dismisses the dialog. The ColorPair passed to show carries both callbacks, the colour
 * listener and the cancel button's click listener.
 */
package helper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridLayout;

import com.galrilix.smart.gpslocation.share.photostamp.R;

import app.compass.ColorPair;

/**
 * The group colour picker: a dialog with a grid of colour swatches and a cancel button. Tapping a
 * swatch hands its position and colour to the pair's colour listener and closes the picker.
 */
public final class ColorDGAPicker {

    public interface OnColorPickedListener {
        void onColorPicked(int position, int color);
    }

    /**
     * Twenty opaque colours; a picked position is the index into this array.
     */
    public static final String[] COLORS = {
            "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5",
            "#2196F3", "#03A9F4", "#00BCD4", "#009688", "#4CAF50",
            "#8BC34A", "#CDDC39", "#FFEB3B", "#FFC107", "#FF9800",
            "#FF5722", "#795548", "#9E9E9E", "#607D8B", "#000000"};

    public final Activity activity;
    public final Dialog dialog;

    public ColorDGAPicker(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity, R.style.Theme_Dialog);
        // requestWindowFeature has to come before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dg_color_picker);
    }

    public void show(ColorPair listeners) {
        GridLayout grid = dialog.findViewById(R.id.glColors);
        // Dimensions come back in pixels, and the int casts drop any fraction.
        int size = (int) activity.getResources().getDimension(R.dimen.color_swatch_size);
        int margin = (int) activity.getResources().getDimension(R.dimen.dp5);
        for (int i = 0; i < COLORS.length; i++) {
            final int position = i;
            // For example "#000000" parses to 0xFF000000, fully opaque black.
            final int color = Color.parseColor(COLORS[i]);
            View swatch = new View(activity);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(v -> {
                listeners.colorChoice.onColorPicked(position, color);
                dialog.dismiss();
            });
            grid.addView(swatch);
        }
        ((Button) dialog.findViewById(R.id.btnCancel)).setOnClickListener(listeners.pickerListener);
        dialog.show();
    }
}
