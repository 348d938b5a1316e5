/*
 * Provider whose get() builds a new object on each call: kind 0 gives an ImageCache, kind 1 a
 * ScreenInsets, and any other kind a GestureRecognizer.
 */
package app.gesture;

import javax.inject.Provider;

public final class ObjectCreator implements Provider {
    public final int kind;

    public ObjectCreator(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ImageCache();
            case 1:
                return new ScreenInsets();

            default:
                return new GestureRecognizer();
        }
    }
}
