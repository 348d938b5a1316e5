// Shim for AndroidX fragment's BackStackRecord (a FragmentTransaction) under its short name: hands on to a real transaction.
package androidx.fragment.app;

public class a_2 {
    public final FragmentTransaction transaction;

    public a_2(w0_2 fragmentManager) {
        this.transaction = fragmentManager.manager.beginTransaction();
    }

    /** doAddOp; the callers pass op 1, add. */
    public final void c(int containerViewId, Fragment fragment, String tag, int op) {
        transaction.add(containerViewId, fragment, tag);
    }

    /** commitInternal(allowStateLoss). */
    public final int e(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    /** remove. */
    public final a_2 j(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** show. */
    public final a_2 l(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }
}
