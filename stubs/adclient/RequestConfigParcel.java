// Stand-in for the ads SDK's parcel that carries the request configuration to the client.
package adclient;

import adtypes.RequestConfiguration;

public final class RequestConfigParcel {
    public final int a;
    public final int b;

    public RequestConfigParcel(RequestConfiguration configuration) {
        this.a = configuration.a;
        this.b = configuration.b;
    }
}
