package app.fendedex;

import values.AbstractValueHolder;

/**
 * Pairs a value with an int type tag, both fixed at construction.
 */
public final class IndexedPayload extends AbstractValueHolder {
    public final int type;
    public final Object value;

    public IndexedPayload(Object value, int type) {
        this.type = type;
        this.value = value;
    }
}
