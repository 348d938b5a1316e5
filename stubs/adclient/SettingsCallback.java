// Stand-in for the ads SDK's initialization callback handed to the client: it tells the manager that start-up is done.
package adclient;

public final class SettingsCallback {
    public final MobileAdsManager manager;

    public SettingsCallback(MobileAdsManager manager) {
        this.manager = manager;
    }

    public void onInitialized() {
        manager.onInitialized();
    }
}
