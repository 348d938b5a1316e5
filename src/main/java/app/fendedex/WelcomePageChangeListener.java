/*
 * Keeps the welcome screen in step with its ViewPager. On each page selection it swaps in that
 * page's title, button label and image, moves the active dot, and gives the last page's button a
 * finish background.
 */
package app.fendedex;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.galrilix.smart.gpslocation.share.photostamp.R;
import com.galrilix.smart.gpslocation.share.photostamp.WelcomeDGActivity;

public final class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    public final WelcomeDGActivity activity;

    public WelcomePageChangeListener(WelcomeDGActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // The title, label and image arrays and dotViews are indexed by page position, so each
        // needs an entry for every page or an ArrayIndexOutOfBoundsException follows.
        this.activity.headerText.setText(this.activity.slideTitles[i]);
        this.activity.nextButton.setText(this.activity.buttonLabels[i]);
        this.activity.logoImage.setImageResource(this.activity.slideImages[i]);
        ImageView[] dots = this.activity.dotViews;
        // Every dot is reset to inactive first, so only the selected one ends up active whichever
        // page was shown before.
        for (int i2 = 0; i2 < dots.length; i2++){
            dots[i2].setImageResource(R.drawable.draw_welcome_in_active_dots);
        }
        dots[i].setImageResource(R.drawable.draw_welcome_active_dots);
        // Page index 3 gets the finish background. Any other index, including a later page, gets
        // the next background.
        if(i==3){
            this.activity.nextButton.setBackgroundResource(R.drawable.draw_bg_wc_finsih);
        }else {
            this.activity.nextButton.setBackgroundResource(R.drawable.draw_bg_wc_next);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
