// Stand-in for Firebase's executors registrar: the lazily made shared scheduled executors a, b and c.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Supplier;

public class ExecutorsRegistrar {
    public static final Supplier<ScheduledExecutorService> a = lazy();
    public static final Supplier<ScheduledExecutorService> b = lazy();
    public static final Supplier<ScheduledExecutorService> c = lazy();

    private static Supplier<ScheduledExecutorService> lazy() {
        return new Supplier<ScheduledExecutorService>() {
            private ScheduledExecutorService executor;

            @Override
            public synchronized ScheduledExecutorService get() {
                if (this.executor == null) {
                    // Each supplier gets its own single-thread scheduler, whereas Firebase backs
                    // its shared executors with multi-thread pools.
                    this.executor = Executors.newSingleThreadScheduledExecutor();
                }
                return this.executor;
            }
        };
    }
}
