/*
 * Walks the app's chain of screens. Each activity is built and set up, its main looper idled, and
 * the screen dumped. The next activity is built from the intent the current one started. At most
 * six screens are visited, and the walk ends at the first screen that starts nothing with a
 * component. The welcome screen is clicked through up to four times, and the main screen is dumped
 * again with its drawer open. A static counter numbers the PNGs across all screens, so file names
 * never clash.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.SplashDGActivity;
import com.galrilix.smart.gpslocation.share.photostamp.WelcomeDGActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its users do: the launcher activity, then every screen it hands on to,
 * printing what each screen shows and writing a PNG of it to target/screens/.
 * Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone of 1080 x 1920 pixels, the size each screen is drawn at.
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashDGActivity.class).setup().get();
        // The cap of six ends the walk even if screens keep starting one another.
        for (int screen = 0; screen < 6 && activity != null; screen++) {
            // Ten seconds of main-looper time lets delayed posts run before the screen is read.
            ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
            show(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The welcome slides go on as a user taps Next on each of them.
            for (int tap = 0; next == null && activity instanceof WelcomeDGActivity && tap < 4; tap++) {
                ((WelcomeDGActivity) activity).nextButton.performClick();
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    show(activity);
                }
            }
            // The main screen's drawer, as its menu button opens it.
            if (activity instanceof MainDGDGActivity) {
                ((MainDGDGActivity) activity).drawerLayout.openDrawer(GravityCompat.START, false);
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                show(activity);
            }
            // Without a component there is no class name to build, so the walk stops.
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Building from the started intent hands its extras to the next screen.
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static int shots;

    /**
     * Prints the visible text, then measures and lays out the decor view at exactly 1080 x 1920
     * and draws it into an ARGB bitmap. That bitmap is written as a PNG named after the class and
     * the running count, for example SplashDGActivity-1.png.
     */
    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name);
        View root = activity.getWindow().getDecorView();
        print(root, "  ");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, name + "-" + (++shots) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  -> " + png.getPath());
    }

    /**
     * Depth first. A view that is not VISIBLE is skipped along with its whole subtree. Only
     * TextViews with non-empty text are printed, and the indent is passed down unchanged.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
