// Shim for AndroidX fragment's FragmentManager under its short name: hands on to the real FragmentManager.
package androidx.fragment.app;

public class w0_2 {
    public final FragmentManager manager;

    public w0_2(FragmentManager manager) {
        this.manager = manager;
    }

    /** The real FragmentManager behind this shim. */
    public final FragmentManager getManager() {
        return manager;
    }

    /** findFragmentByTag. */
    public final Fragment x(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
