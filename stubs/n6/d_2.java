// Stand-in for the Google Maps SDK's OnCameraIdleListener (no Maps SDK here): d() after a camera move ends.
package n6;

public interface d_2 {
    void d();
}
