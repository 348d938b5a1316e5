// Shim for the fragment library's hide-and-commit step: hands on to the real FragmentTransaction.
package fragments;

import androidx.fragment.app.a_2;
import androidx.fragment.app.w0_2;

public final class FragmentHelper {
    private FragmentHelper() {
    }

    /** Hides the fragment under tag and commits the transaction. */
    public static void hide(w0_2 fragmentManager, String tag, a_2 transaction, boolean allowStateLoss) {
        transaction.transaction.hide(fragmentManager.x(tag));
        transaction.e(allowStateLoss);
    }
}
