/*
 * Base fragment that, once onCreate has run, holds its host activity twice: once as a plain
 * FragmentActivity and once cast to BaseLocationActivity. It also creates a preference store, so
 * subclasses can read settings and show messages. A single centered long toast replaces any toast
 * still on screen. A static helper hides the soft keyboard for either a dialog window or an
 * activity window.
 */
package app.compass;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.fendedex.BaseLocationActivity;

import settings.AppPreferenceStore;

public class BaseLocationFragment extends Fragment {
    public Toast toast;
    public FragmentActivity activity;
    public View rootView;
    public AppPreferenceStore prefs;
    public BaseLocationActivity hostListener;

    /**
     * Hides the keyboard at once when the focused view of the dialog (if isDialog) or of the
     * activity is an attached EditText. Otherwise it only sets the window's soft-input mode to
     * always hidden, which governs later focus changes rather than dismissing a keyboard already
     * shown.
     */
    public static void hideKeyboard(FragmentActivity activity, boolean isDialog, Dialog dialog){
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if(isDialog){
            View view = dialog.getCurrentFocus();
            // A window token is needed because hideSoftInputFromWindow works per window;
            // isAssignableFrom also accepts EditText subclasses.
            if (view!=null && view.getWindowToken() != null&& EditText.class.isAssignableFrom(
                    view.getClass())){
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }else {
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                        .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }else {
            View view = activity.getCurrentFocus();
            if (view!=null && view.getWindowToken() != null&& EditText.class.isAssignableFrom(
                    view.getClass())){
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }else {
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams
                        .SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }

    }

    public final void showToast(String message){
        // Cancelling the previous toast stops quick repeated messages from queueing up and showing
        // one after another.
        if(toast != null){
            toast.cancel();
        }
        toast = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The cast throws ClassCastException if the host does not extend BaseLocationActivity, so
        // every host must.
        hostListener = (BaseLocationActivity) getActivity();
        prefs = new AppPreferenceStore();
    }
}
