// Stand-in for the ads SDK's full-screen content callback (shown, dismissed, failed to show); the one class behind callbacks.BaseCallback and callback.BaseCallback.
package ads;

public abstract class BaseCallback {
    /** The kind the subclass passes up; the stand-in keeps it and reads nothing from it. */
    public final int kind;

    public BaseCallback(int kind) {
        this.kind = kind;
    }

    public void onShown() {
    }

    public void onDismissed() {
    }

    public void onFailedToShow(AdLoadError error) {
    }
}
