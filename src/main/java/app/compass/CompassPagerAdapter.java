/*
 * Supplies the compass pager with one LocationPageFragment per page, taking the page count from
 * GpsFragment's static pageCount.
 */
package app.compass;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public final class CompassPagerAdapter extends FragmentStatePagerAdapter {
    @Override
    public final int getCount() {
        // The static count is read on each call, so a change takes effect when the pager next
        // asks.
        return GpsFragment.pageCount;
    }

    /** One saved place per page; the page reads its entry by the "position" argument. */
    @Override
    public final Fragment getItem(int position) {
        Fragment page = new GpsFragment.LocationPageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        page.setArguments(args);
        return page;
    }

    public CompassPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
