package app.gesture;

import android.app.Application;

import com.bumptech.glide.RequestManager;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
    public final int kind;
    public final Provider source;

    public ServiceProvider(Provider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        // Kind 0 casts the source's value to Application; any other kind casts it to Glide's
        // RequestManager and wraps it in a RequestHolder.
        switch (this.kind) {
            case 0:
                return new ApplicationHolder((Application) this.source.get());

            default:
                Object obj = this.source.get();
                return new RequestHolder((RequestManager) obj);
        }
    }
}
