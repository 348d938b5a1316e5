// Stand-in for RxJava's empty Maybe: emits nothing.
package streams;

public final class EmptyStream {
    public static final EmptyStream INSTANCE = new EmptyStream();
}
