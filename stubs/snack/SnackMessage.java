// Material's Snackbar under another name: hands on to a real Snackbar; view is its SnackbarLayout.
package snack;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

public class SnackMessage {
    public final Snackbar snackbar;
    public final ViewGroup view;
    public boolean hasAction;

    private SnackMessage(Snackbar snackbar) {
        this.snackbar = snackbar;
        this.view = (ViewGroup) snackbar.getView();
    }

    /** The export's message, shown long. */
    public static SnackMessage make(View anchor) {
        return new SnackMessage(Snackbar.make(anchor, "CSV file exported", Snackbar.LENGTH_LONG));
    }

    public void show() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
