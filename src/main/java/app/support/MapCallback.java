package app.support;

import v2.CameraUpdate;

/**
 * Moves the camera of the maps screen's map.
 */
public final class MapCallback {
    public final v2.i_2 map;

    public MapCallback(v2.i_2 map) {
        this.map = map;
    }

    public final void moveCamera(CameraUpdate update) {
        map.moveCamera(update);
    }
}
