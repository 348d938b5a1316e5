package app.fendedex;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Once the purchase dialog's container is laid out, slides the feature images in from its right
 * edge one after another. Runs once.
 */
public final class ImageSlideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ConstraintLayout container;
    public final View[] images;

    public ImageSlideLayoutListener(ConstraintLayout container, View image1, View image2, View image3, View image4) {
        this.container = container;
        this.images = new View[]{image1, image2, image3, image4};
    }

    @Override
    public void onGlobalLayout() {
        this.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = this.container.getWidth();
        for (int i = 0; i < this.images.length; i++) {
            View image = this.images[i];
            image.setTranslationX(width);
            image.animate().translationX(0f).setStartDelay(150L * i).setDuration(400L).start();
        }
    }
}
