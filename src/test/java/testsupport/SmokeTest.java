package testsupport;

import com.galrilix.smart.gpslocation.share.photostamp.MainDGDGActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void mainStartsAndTakesAFix() {
        AppTest.returningUser();
        MainDGDGActivity main = AppTest.startMain().get();
        AppTest.feedFix(-33.8688, -151.2093, 100);
        assertNotNull(main.lastLocation);
    }
}
