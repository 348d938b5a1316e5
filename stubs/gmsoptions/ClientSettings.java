// Stand-in for Play services' GoogleApi.Settings (the default client settings).
package gmsoptions;

public final class ClientSettings {
    public static final ClientSettings defaults = new ClientSettings();

    private ClientSettings() {
    }
}
