// Shim for AndroidX fragment's FragmentManager implementation under its short name: the activity's real FragmentManager.
package androidx.fragment.app;

public class x0_2 extends w0_2 {
    public x0_2(FragmentManager manager) {
        super(manager);
    }
}
