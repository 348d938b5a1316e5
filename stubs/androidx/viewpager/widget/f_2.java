// Shim for ViewPager's page change listener under its short name.
package androidx.viewpager.widget;

public interface f_2 extends ViewPager.OnPageChangeListener {
}
