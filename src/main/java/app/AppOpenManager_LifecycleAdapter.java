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
                // approveCall records bit 1 for onActivityResumed in this logger, so repeated
                // delivery through the same logger calls onActivityResumed once.
                if (!logger.approveCall("onActivityResumed", 1)) {
                    return;
                }
            }
            appOpenManager.onActivityResumed();
        }
    }
}
