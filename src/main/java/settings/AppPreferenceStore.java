package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference store. It keeps every key in the default shared preferences file, so a key
 * read through PreferenceManager (is_in_app_purchased) is the one written here. An int never set
 * reads as -1.
 */
public class AppPreferenceStore {
    public Context context;
    public Object fileName = "com.galrilix.smart.gpslocation.share.photostamp_preferences";
    public int mode = Context.MODE_PRIVATE;
    public SharedPreferences preferences;
    public Object editor;

    public final SharedPreferences open(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences((String) fileName, mode);
        return this.preferences;
    }

    public final int getInt(Context context, String key) {
        return open(context).getInt(key, -1);
    }

    public final void putInt(Context context, int value, String key) {
        SharedPreferences.Editor edit = open(context).edit();
        this.editor = edit;
        edit.putInt(key, value).commit();
    }

    public final boolean getBoolean(Context context, String key) {
        return open(context).getBoolean(key, false);
    }

    public final void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = open(context).edit();
        this.editor = edit;
        edit.putBoolean(key, value).commit();
    }
}
