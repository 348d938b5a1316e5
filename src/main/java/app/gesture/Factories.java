/*
 * Three shared ObjectCreator providers, built once at class load with kinds 0, 1 and 2.
 */
package app.gesture;

public abstract class Factories {
    public static final ObjectCreator PRIMARY;
    public static final ObjectCreator SECONDARY;
    public static final ObjectCreator TERTIARY;

    static {
        PRIMARY = new ObjectCreator(0);
        SECONDARY = new ObjectCreator(1);
        TERTIARY = new ObjectCreator(2);
    }
}
