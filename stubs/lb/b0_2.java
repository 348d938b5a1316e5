// Shim for Picasso's RequestCreator under its short name: its fields are set directly and a(view), into,
// hands them on to the real one.
package lb;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public final class b0_2 {
    public final RequestCreator creator;
    /** The request data: e is centre-crop, f its gravity. */
    public final Data b = new Data();
    /** fit() */
    public boolean c;
    /** Placeholder resource. */
    public int d;
    /** Error resource. */
    public int e;

    public b0_2(RequestCreator creator) {
        this.creator = creator;
    }

    public void a(ImageView target) {
        if (d != 0) {
            creator.placeholder(d);
        }
        if (e != 0) {
            creator.error(e);
        }
        if (c) {
            creator.fit();
        }
        if (b.e) {
            creator.centerCrop(b.f);
        }
        creator.into(target);
    }

    public static final class Data {
        public boolean e;
        public int f;
    }
}
