// Stand-in for the Google Maps SDK's OnMapLoadedCallback (no Maps SDK here): h() once the map has loaded.
package n6;

public interface g_2 {
    void h();
}
