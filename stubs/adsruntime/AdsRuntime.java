// Stand-in for the ads SDK's runtime singleton: the services its debug menu uses (the intent launcher).
package adsruntime;

import adsdebug.IntentLauncher;

public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final IntentLauncher intentLauncher = new IntentLauncher();
}
