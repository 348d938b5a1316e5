/*
 * Saves a settings switch state as a boolean in the private "main" preferences file, keyed by
 * which: 0 writes "gps", 1 writes "location", and any other value writes "barometer".
 */
package app.fendedex;

import android.content.Context;
import android.widget.CompoundButton;

import com.galrilix.smart.gpslocation.share.photostamp.SettingsDGActivity;

public final class PrefCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final int which;
    public final SettingsDGActivity context;

    @Override
    public void onCheckedChanged(final CompoundButton v, final boolean checked) {
        switch (which) {
            case 1:
                // commit() writes synchronously on the calling thread and its boolean result is
                // ignored; the default label sits between the cases but still catches only values
                // other than 0 and 1.
                context.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("location", checked).commit();
                break;
            default:
                context.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("barometer", checked).commit();
                break;
            case 0:
                context.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putBoolean("gps", checked).commit();
                break;
        }
    }

    public PrefCheckListener(final SettingsDGActivity context, final int which) {
        this.which = which;
        this.context = context;
    }
}
