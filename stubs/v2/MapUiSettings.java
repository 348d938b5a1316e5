// Stand-in for the Google Maps SDK's UiSettings (no Maps SDK here): p() turns the zoom controls on.
package v2;

public final class MapUiSettings {
    public boolean zoomControlsEnabled;

    public final void p() {
        zoomControlsEnabled = true;
    }
}
