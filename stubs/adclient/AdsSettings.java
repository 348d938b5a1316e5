// Stand-in for the ads SDK's settings holder: the feature flags that gi.a fills with their defaults.
package adclient;

import java.util.HashMap;
import java.util.Map;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final Map<Object, Object> flags = new HashMap<>();
}
