/*
 * Runs the four first-run slides in a ViewPager. The adapter makes one empty WelcomeSlideFragment
 * per page, and WelcomePageChangeListener turns a page number into the shared header, logo, dot
 * and button views using the parallel arrays held here. The single button moves one page forward
 * until the last page, where it opens the main screen and closes this one.
 */
package com.galrilix.smart.gpslocation.share.photostamp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.compass.SaveLocationListener;
import app.compass.WelcomeSlideFragment;
import app.fendedex.BaseLocationActivity;
import app.fendedex.WelcomePageChangeListener;

/**
 * First-run slides: four WelcomeSlideFragment pages. WelcomePageChangeListener sets the header,
 * image, dots and button for each page; Next moves on and Finish on the last page opens the main
 * screen.
 */
public class WelcomeDGActivity extends BaseLocationActivity implements SaveLocationListener, View.OnClickListener {
    public ViewPager viewPager;
    public TextView headerText;
    public Button nextButton;
    public ImageView logoImage;
    public ImageView[] dotViews;
    /**
     * Entry i of slideTitles, buttonLabels and slideImages, and dot i, all belong to page i, so
     * the arrays must stay the same length.
     */
    public final String[] slideTitles = {
        "Find your GPS coordinates, altitude and address",
        "Save your locations in groups and favourites",
        "Take pictures with your location stamp",
        "Compass, maps and places near you"
    };
    public final String[] buttonLabels = {"Next", "Next", "Next", "Finish"};
    public final int[] slideImages = {
        R.drawable.welcome_slide_coordinates,
        R.drawable.welcome_slide_saved,
        R.drawable.welcome_slide_picture,
        R.drawable.welcome_slide_compass
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dg_welcome);
        this.viewPager = findViewById(R.id.welcomeViewPager);
        this.headerText = findViewById(R.id.tvWelcomeHeader);
        this.nextButton = findViewById(R.id.btnWelcomeNext);
        this.logoImage = findViewById(R.id.ivWelcomeLogo);
        this.dotViews = new ImageView[]{
            findViewById(R.id.ivWelcomeDot1),
            findViewById(R.id.ivWelcomeDot2),
            findViewById(R.id.ivWelcomeDot3),
            findViewById(R.id.ivWelcomeDot4)
        };
        // This behaviour resumes only the page on screen; the other pages stay merely started.
        this.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return new WelcomeSlideFragment();
            }

            @Override
            public int getCount() {
                // The page count follows slideImages, four here.
                return slideImages.length;
            }
        });
        WelcomePageChangeListener pageListener = new WelcomePageChangeListener(this);
        this.viewPager.addOnPageChangeListener(pageListener);
        // Called by hand because adding the listener does not report the page already showing, so
        // page 0's header, image and button would stay unset.
        pageListener.onPageSelected(0);
        this.nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int page = this.viewPager.getCurrentItem();
        // For example pages 0 to 2 go on to page + 1; page 3, the last, opens the main screen.
        if (page < slideImages.length - 1) {
            this.viewPager.setCurrentItem(page + 1);
        } else {
            startActivity(new Intent(this, MainDGDGActivity.class));
            // Finishing removes the slides from the back stack, so Back from the main screen does
            // not return here.
            finish();
        }
    }
}
