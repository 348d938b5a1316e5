// Stand-in for the ads SDK's request builder base: its config (an adclient.AdRequestConfig) and the network extras.
package adbuilder;

import android.os.Bundle;

import adclient.AdRequestConfig;

public class ExtrasBuilder {
    public final Object config = new AdRequestConfig();

    public ExtrasBuilder addExtras(Bundle extras) {
        ((AdRequestConfig) config).extras.putAll(extras);
        return this;
    }
}
