// Stand-in for RxJava's Flowable over an iterable: the items it emits.
package streams;

public class IterableStream {
    public final Iterable items;
    public final int mode;

    public IterableStream(Iterable items, int mode) {
        this.items = items;
        this.mode = mode;
    }
}
