/*
 * Compass angles from 0 to 360 in 45-degree steps, plus labels that start as null.
 */
package app.fendedex;

public final class CompassConstants {
    public static final int[] COMPASS_ANGLES = new int[] { 0, 45, 90, 135, 180, 225, 270, 315, 360 };
    public static String[] labels = null;
}
