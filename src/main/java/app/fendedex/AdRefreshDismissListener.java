/*
 * Shows the main screen's banner frame again and reloads an adaptive banner into it each time the
 * dialog this listener is attached to is dismissed.
 */
package app.fendedex;

import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import app.AppDGController;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.R;

public final class AdRefreshDismissListener implements DialogInterface.OnDismissListener {
    public final MainDGDGActivity activity;

    public AdRefreshDismissListener(MainDGDGActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainDGDGActivity myActivity = this.activity;
        // 8 is View.GONE, so only a gone frame is made visible again. An INVISIBLE frame stays as
        // it is.
        if (myActivity.findViewById(R.id.adViewFrameLayout).getVisibility() == 8){
            myActivity.findViewById(R.id.adViewFrameLayout).setVisibility(View.VISIBLE);
        }
        // The banner is reloaded on every dismissal, whether or not the frame had to be made
        // visible.
        AppDGController.loadAdaptiveBanner((FrameLayout) myActivity.findViewById(R.id.adViewFrameLayout), myActivity);
    }
}
