/*
 * Attribute ids for textSize, textColor and text, at indexes 0, 1 and 2.
 */
package app.fendedex;

public abstract class TextAppearanceAttrs {

    public static final int[] TEXT_APPEARANCE_ATTRS = {
        android.R.attr.textSize,
        android.R.attr.textColor,
        android.R.attr.text
    };
}
