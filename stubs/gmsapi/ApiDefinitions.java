// Stand-in for Play services' Api definitions: the location settings API the settings client is built for.
package gmsapi;

public final class ApiDefinitions {
    public static final ApiDefinitions settingsApi = new ApiDefinitions();

    private ApiDefinitions() {
    }
}
