/*
 * Shows a full-screen, borderless dialog inflated from purchase_dg_dialog, with a close button, an
 * animated purchase button and an ImageSlideLayoutListener given four of the image views. Both
 * buttons use DialogButtonListener, 0 for close and 1 for purchase. If the dialog is dismissed
 * while the main activity's app tour is active and not yet recorded as shown, the tour starts
 * again from step 0. The window is sized to match its parent when the dialog is created and again
 * in onStart.
 */
package app.fendedex;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import settings.AppPreferenceStore;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

public class PurchaseDialogFragment extends androidx.fragment.app.DialogFragment {
    public static final int ZERO_INDEX = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title and a transparent background, so only the inflated layout
        // draws.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to run before the dialog's content is set, which is still the case
        // while onCreateView runs.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // attachToRoot is false because the DialogFragment installs the returned view itself.
        View view = inflater.inflate(R.layout.purchase_dg_dialog, container, false);
        ImageButton closeButton = (ImageButton) view.findViewById(R.id.closeButton);
        Button purchaseButton =  (Button) view.findViewById(R.id.purchaseButton);
        ImageView imageView1 = (ImageView) view.findViewById(R.id.imageView1);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.imageView2);
        ImageView imageView3 = (ImageView) view.findViewById(R.id.imageView3);
        ImageView imageView4 = (ImageView) view.findViewById(R.id.imageView4);
        ImageView imageView5 = (ImageView) view.findViewById(R.id.imageView5);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintLayout);
        // The listener is called on global layout passes of constraintLayout, after its children
        // have sizes.
        constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ImageSlideLayoutListener(constraintLayout, imageView2, imageView3, imageView4, imageView5));
        closeButton.setOnClickListener(new DialogButtonListener(this, 0));
        Animation animation1 = AnimationUtils.loadAnimation(getActivity(), R.anim.purchase_dg_button_animation);
        purchaseButton.startAnimation(animation1);
        purchaseButton.setOnClickListener(new DialogButtonListener(this, 1));
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        AppPreferenceStore preferenceStore = new AppPreferenceStore();
        // The instanceof test guarantees the cast succeeds, and tourStep is reset before
        // showAppTour(false) so that the call runs with step 0.
        if (MainDGDGActivity.appTourActive && !preferenceStore.getBoolean(getActivity(), "isAppTourShown") && getActivity() != null && !getActivity().isDestroyed() && getActivity() instanceof MainDGDGActivity) {
            ((MainDGDGActivity) getActivity()).tourStep = 0;
            ((MainDGDGActivity) getActivity()).showAppTour(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; after super.onStart()
        // has shown the window, the size is set again.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
