// Stand-in for the Google Maps SDK's map fragment lifecycle holder (no Maps SDK here): a is the delegate
// once the map exists, h the map-ready callbacks asked for before that.
package n6;

import java.util.ArrayList;
import java.util.List;

public final class j_2 {
    public i_2 a;
    public final List<f_2> h = new ArrayList<>();
}
