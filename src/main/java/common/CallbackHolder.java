package common;

/**
 * Mode 1: the nearby grid row's view holder, keeping the tile's image view in view.
 */
public final class CallbackHolder {
    public final int mode;
    public Object view;

    public CallbackHolder(int mode) {
        this.mode = mode;
    }
}
