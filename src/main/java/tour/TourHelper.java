/*
 * Stores the altitude unit as a string under altitudeUnit in the "main" preferences file,
 * committed at once, and reads "meter" when none was saved. The purchase dialog opens only on a
 * FragmentActivity that is not finishing; other contexts get nothing.
 */
package tour;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.fendedex.PurchaseDialogFragment;

/**
 * The altitude unit ("meter", "feet" or "mile") and the upgrade dialog.
 */
public class TourHelper {
    public static final String UNIT_KEY = "altitudeUnit";

    public static void saveUnit(Context context, String unit) {
        context.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putString(UNIT_KEY, unit).commit();
    }

    public static String getAltitudeUnit(Context context) {
        return context.getSharedPreferences("main", Context.MODE_PRIVATE).getString(UNIT_KEY, "meter");
    }

    public static void showUpgradeDialog(Context context) {
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            new PurchaseDialogFragment().show(((FragmentActivity) context).getSupportFragmentManager(), "purchase");
        }
    }
}
