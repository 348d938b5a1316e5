/*
 * Checks that starting the main screen subscribes to the "dga_gps_coordinates_alerts" push topic
 * and fetches a messaging token.
 */
package app.fendedex;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppTest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The push topic and token the main screen asks for at start (FCM stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TaskCallbackHandlerTest {

    @Test
    public void mainScreenSubscribesToTopicAndGetsToken() {
        FirebaseMessaging messaging = FirebaseMessaging.c();
        // Clears the token and the recorded topics first, so the assertions only see what start-up
        // adds.
        messaging.token = null;
        messaging.h.getResult().topics.clear();
        AppTest.returningUser();
        AppTest.startMain();
        assertTrue(messaging.h.getResult().topics.contains("dga_gps_coordinates_alerts"));
        assertNotNull(messaging.token);
    }
}
