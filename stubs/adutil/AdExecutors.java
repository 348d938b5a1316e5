// Stand-in for the ads SDK's two executors for start-up off the calling thread.
package adutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdExecutors {
    public static final Executor backgroundExecutor = Executors.newCachedThreadPool();
    public static final Executor secondaryExecutor = Executors.newSingleThreadExecutor();

    private AdExecutors() {
    }
}
