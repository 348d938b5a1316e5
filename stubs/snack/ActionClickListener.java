// Material Snackbar's action click: runs the action's listener, then dismisses the snackbar.
package snack;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final SnackMessage snackbar;
    public final View.OnClickListener listener;

    public ActionClickListener(SnackMessage snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}
