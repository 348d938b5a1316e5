// Shim for AndroidX fragment's FragmentController under its short name: d() is the activity's real FragmentManager.
package androidx.fragment.app;

public class n_2 {
    public final FragmentActivity activity;
    private x0_2 manager;

    public n_2(FragmentActivity activity) {
        this.activity = activity;
    }

    /** getSupportFragmentManager. */
    public final x0_2 d() {
        FragmentManager real = activity.getSupportFragmentManager();
        if (manager == null || manager.manager != real) {
            manager = new x0_2(real);
        }
        return manager;
    }
}
