// Shim for Glide's RequestListener: a Glide load failure is handed on to onLoadFailed(LoadException).
package request;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import load.LoadException;

/**
 * Both defaults return false, so Glide still hands failures and resources to the target.
 */
public interface ImageLoadListener<R> extends RequestListener<R> {
    void onLoadFailed(LoadException exception);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        onLoadFailed(new LoadException(e == null ? null : e.getMessage(), e));
        return false;
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource,
                                    boolean isFirstResource) {
        return false;
    }
}
