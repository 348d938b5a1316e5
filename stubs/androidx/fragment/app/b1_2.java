// Shim for AndroidX fragment's FragmentStatePagerAdapter under its short name.
package androidx.fragment.app;

public abstract class b1_2 extends FragmentStatePagerAdapter {
    public b1_2(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
