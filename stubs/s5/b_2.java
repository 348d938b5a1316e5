// Stand-in for the Google API client's "no options" value that location clients are built with.
package s5;

public final class b_2 {
    public static final b_2 a = new b_2();
}
