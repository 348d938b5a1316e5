// Stand-in for Play services' Api.ApiOptions.NoOptions.
package gmsoptions;

public final class NoApiOptions {
    public static final NoApiOptions instance = new NoApiOptions();

    private NoApiOptions() {
    }
}
