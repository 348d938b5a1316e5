// Stand-in for the Google API client's default settings that location clients are built with.
package s5;

public final class e_2 {
    public static final e_2 b = new e_2();
}
