/*
 * Holds a picker click listener and a colour-picked callback together as two final fields, set
 * once by the constructor.
 */
package app.compass;

import helper.ColorDGAPicker;
import listeners.CancelClickListener;

public final class ColorPair {
    public final CancelClickListener pickerListener;
    public final ColorDGAPicker.OnColorPickedListener colorChoice;

    public ColorPair(CancelClickListener pickerListener, ColorDGAPicker.OnColorPickedListener colorChoice) {
        this.pickerListener = pickerListener;
        this.colorChoice = colorChoice;
    }
}
