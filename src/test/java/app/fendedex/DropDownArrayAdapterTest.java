/*
 * Checks that a drop-down row built by DropDownArrayAdapter starts limited to one line and may
 * wrap to any number of lines once it is attached to a parent and the looper has run.
 */
package app.fendedex;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DropDownArrayAdapterTest {
    @Test
    public void dropDownRowMayWrapOnceShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout list = new FrameLayout(activity);
        activity.setContentView(list);
        DropDownArrayAdapter adapter = new DropDownArrayAdapter(activity, android.R.layout.simple_spinner_item,
                new String[]{"A group with a name too long for one line of the drop-down"});
        TextView row = (TextView) adapter.getDropDownView(0, null, list);
        // Before the row is attached, it is still held to a single line.
        assertEquals(1, row.getMaxLines());
        list.addView(row);
        AppTest.idle(100);
        assertEquals(Integer.MAX_VALUE, row.getMaxLines());
    }
}
