// Stand-in for RxJava's completed Completable.
package completion;

public final class CompletedStream {
    public static final CompletedStream INSTANCE = new CompletedStream();
}
