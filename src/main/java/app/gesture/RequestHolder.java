/*
 * Pairs a Glide RequestManager with a raw HashMap that starts empty; nothing in this class reads
 * or fills the map.
 */
package app.gesture;

import com.bumptech.glide.RequestManager;

import java.util.HashMap;

public final class RequestHolder {
    public final HashMap cache;
    public final RequestManager requestManager;

    public RequestHolder(RequestManager requestManager) {
        super();
        this.cache = new HashMap();
        this.requestManager = requestManager;
    }
}
