// Shim for Picasso (com.squareup.picasso.Picasso) under its short name: d is get(), e is load(File).
package lb;

import com.squareup.picasso.Picasso;

import java.io.File;

public final class v_2 {
    public final Picasso picasso;

    public v_2(Picasso picasso) {
        this.picasso = picasso;
    }

    public static v_2 d() {
        return new v_2(Picasso.get());
    }

    public b0_2 e(File file) {
        return new b0_2(picasso.load(file));
    }
}
