package app.gesture;

import java.util.HashMap;

public final class RequestHolder {
    public final HashMap cache;
    public final com.bumptech.glide.p_2 requestManager;

    public RequestHolder(com.bumptech.glide.p_2 requestManager) {
        super();
        // Each holder starts with its own empty, untyped map.
        this.cache = new HashMap();
        this.requestManager = requestManager;
    }
}
