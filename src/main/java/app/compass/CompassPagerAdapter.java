package app.compass;

import androidx.fragment.app.b1_2;
import androidx.fragment.app.w0_2;

public final class CompassPagerAdapter extends b1_2 {
    @Override
    public final int getCount() {
        // The page count comes from a static field on GpsFragment.
        return GpsFragment.pageCount;
    }

    public CompassPagerAdapter(w0_2 fragmentManager) {
        super(fragmentManager);
    }
}
