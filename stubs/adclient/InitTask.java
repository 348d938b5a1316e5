// Stand-in for the ads SDK's initialization task run on one of its executors (0 background, 1 secondary).
package adclient;

import android.content.Context;

public final class InitTask implements Runnable {
    public final MobileAdsManager manager;
    public final Context context;
    public final int executor;

    public InitTask(MobileAdsManager manager, Context context, int executor) {
        this.manager = manager;
        this.context = context;
        this.executor = executor;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
