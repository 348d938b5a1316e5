package app;

import adsupport.AppState;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter {
    public final AppState appOpenManager;

    public AppOpenManager_LifecycleAdapter(AppState appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    public final void callMethods(Lifecycle.Event owner, boolean hasLogger, MethodCallsLogger logger) {
        boolean hasCalledSeen = logger != null;
        // When hasLogger is true, nothing is forwarded. Only ON_RESUME reaches AppState.
        if (hasLogger) return;
        if (owner == Lifecycle.Event.ON_RESUME) {
            if (hasCalledSeen) {
                // Bit 1 records that onActivityResumed was already delivered through this logger
                Integer calledMask = (Integer) logger.a.get("onActivityResumed");
                int mask = calledMask != null ? calledMask : 0;
                boolean alreadyCalled = (mask & 1) != 0;
                // The bit is set before the early return, so repeated delivery through the same
                // logger calls onActivityResumed once.
                logger.a.put("onActivityResumed", mask | 1);
                if (alreadyCalled) {
                    return;
                }
            }
            appOpenManager.onActivityResumed();
        }
    }
}
