package app.gesture;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.RequestListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import messaging.RenderError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import reporting.RenderErrorReporter;
import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadErrorListenerTest {
    @Test
    public void failedImageLoadReportsTheMatchingRenderError() {
        RenderErrorReporter reporter = new RenderErrorReporter();
        RequestListener<Object> listener = new ImageLoadErrorListener(new image.ImageCallback() { }, reporter);
        // As Glide hands its failures to a request listener.
        listener.onLoadFailed(new GlideException("Failed to load resource",
                new IOException("Failed to decode image")), "photo.webp", null, true);
        listener.onLoadFailed(new GlideException("Failed to load resource",
                new FileNotFoundException("photo.jpg")), "photo.jpg", null, true);
        assertEquals(List.of(RenderError.IMAGE_UNSUPPORTED_FORMAT, RenderError.UNSPECIFIED_RENDER_ERROR), reporter.reported);

        // Without an image callback nothing is reported.
        new ImageLoadErrorListener(null, reporter).onLoadFailed(new GlideException("Failed to decode"), null, null, true);
        assertEquals(2, reporter.reported.size());
    }

    @Test
    public void providersHandBackTheirObjects() {
        assertTrue(Factories.PRIMARY.get() instanceof ImageCache);
        assertTrue(Factories.SECONDARY.get() instanceof ScreenInsets);
        assertTrue(Factories.TERTIARY.get() instanceof GestureRecognizer);
        assertNotSame(Factories.PRIMARY.get(), Factories.PRIMARY.get());

        assertSame(AppTest.app(), ((ApplicationHolder) new ServiceProvider(AppTest::app, 0).get()).application);
        com.bumptech.glide.p_2 requests = new com.bumptech.glide.p_2(Glide.get(AppTest.app()), new Lifecycle() {
            @Override
            public void addListener(LifecycleListener listener) {
            }

            @Override
            public void removeListener(LifecycleListener listener) {
            }
        }, Collections::emptySet, AppTest.app());
        RequestHolder holder = (RequestHolder) new ServiceProvider(() -> requests, 1).get();
        assertSame(requests, holder.requestManager);
        assertTrue(holder.cache.isEmpty());
    }
}
