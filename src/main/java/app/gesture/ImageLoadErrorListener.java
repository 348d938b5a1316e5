/*
 * Reacts to a failed image load by passing the failure's message and cause to si1.g, then
 * reporting a render error through the error handler.
 */
package app.gesture;

import com.google.android.gms.internal.ads.si1;

import image.ImageCallback;

import load.LoadException;

import messaging.ErrorHandler;
import messaging.RenderError;

import request.ImageLoadListener;

import reporting.RenderErrorReporter;

public final class ImageLoadErrorListener implements ImageLoadListener {
    public final ImageCallback callback;
    public final ErrorHandler errorHandler;

    public ImageLoadErrorListener(ImageCallback imageCallback, ErrorHandler errorHandler) {
        super();
        this.callback = imageCallback;
        this.errorHandler = errorHandler;
    }

    public final void onLoadFailed(LoadException exception) {
        si1.g("Image Downloading  Error : " + exception.getMessage() + ":" + exception.getCause());
        // Reports only when both callback and handler are set, and the handler must be a
        // RenderErrorReporter. A message containing "Failed to decode" maps to
        // IMAGE_UNSUPPORTED_FORMAT; anything else maps to UNSPECIFIED_RENDER_ERROR.
        if (this.callback != null && this.errorHandler != null) {
            if (exception.getLocalizedMessage().contains("Failed to decode")) {
                ((RenderErrorReporter) this.errorHandler).report(RenderError.IMAGE_UNSUPPORTED_FORMAT);
            } else {
                ((RenderErrorReporter) this.errorHandler).report(RenderError.UNSPECIFIED_RENDER_ERROR);
            }
        }
    }
}
