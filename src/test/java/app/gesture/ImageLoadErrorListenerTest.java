/*
 * Checks how ImageLoadErrorListener turns failed Glide loads into RenderError values handed to
 * RenderErrorReporter. A cause that is a decode IOException maps to IMAGE_UNSUPPORTED_FORMAT, and
 * a FileNotFoundException maps to UNSPECIFIED_RENDER_ERROR. A listener built without an image
 * callback reports nothing.
 */
package app.gesture;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import messaging.RenderError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reporting.RenderErrorReporter;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadErrorListenerTest {
    @Test
    public void failedImageLoadReportsTheMatchingRenderError() {
        RenderErrorReporter reporter = new RenderErrorReporter();
        // An empty anonymous ImageCallback is enough; the null case below shows that a callback
        // must be present for reports to be made.
        RequestListener<Object> listener = new ImageLoadErrorListener(new image.ImageCallback() { }, reporter);
        // As Glide hands its failures to a request listener.
        listener.onLoadFailed(new GlideException("Failed to load resource",
                new IOException("Failed to decode image")), "photo.webp", null, true);
        listener.onLoadFailed(new GlideException("Failed to load resource",
                new FileNotFoundException("photo.jpg")), "photo.jpg", null, true);
        // Reports are kept in the order of the failures.
        assertEquals(List.of(RenderError.IMAGE_UNSUPPORTED_FORMAT, RenderError.UNSPECIFIED_RENDER_ERROR), reporter.reported);

        // Without an image callback nothing is reported.
        new ImageLoadErrorListener(null, reporter).onLoadFailed(new GlideException("Failed to decode"), null, null, true);
        // The size stays at 2, so the third failure added nothing.
        assertEquals(2, reporter.reported.size());
    }
}
