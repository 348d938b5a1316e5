package app.fendedex;

import android.content.IntentSender;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import app.compass.GpsFragment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import state.PermissionState;

/**
 * The coordinates tab's callbacks. Kind 0 is the saved-places pager's page transformer; kind 5
 * takes the location settings check's result.
 */
public final class FragmentCallback implements ViewPager.PageTransformer, OnCompleteListener {
    public final GpsFragment fragment;
    public final int kind;

    public FragmentCallback(GpsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * The page in the middle of the padded pager keeps full height; the neighbours showing at the
     * edges shrink by up to a tenth.
     */
    @Override
    public final void transformPage(@NonNull View page, float position) {
        ViewPager pager = this.fragment.pager;
        int clientWidth = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
        float centre = (float) pager.getPaddingLeft() / clientWidth;
        page.setScaleY(1f - 0.1f * Math.min(1f, Math.abs(position - centre)));
    }

    /**
     * Settings satisfied: updates start. Not satisfied but resolvable: the resolution is asked for
     * with request 99, whose result GpsFragment.onActivityResult takes.
     */
    @Override
    public final void onComplete(@NonNull Task task) {
        if (task.isSuccessful()) {
            this.fragment.requestLocationUpdates();
        } else if (task.getException() instanceof ResolvableApiException) {
            try {
                PermissionState.requestPending = true;
                this.fragment.startIntentSenderForResult(((ResolvableApiException) task.getException()).getResolution()
                        .getIntentSender(), 99, null, 0, 0, 0, null);
            } catch (IntentSender.SendIntentException e) {
                PermissionState.requestPending = false;
            }
        }
    }
}
