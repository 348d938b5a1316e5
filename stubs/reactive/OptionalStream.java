// Stand-in for RxJava's Maybe.just: emits one value.
package reactive;

public final class OptionalStream {
    public final Object value;

    private OptionalStream(Object value) {
        this.value = value;
    }

    public static OptionalStream of(Object value) {
        return new OptionalStream(value);
    }
}
