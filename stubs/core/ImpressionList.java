// Stand-in for in-app messaging's campaign impression list.
package core;

import java.util.ArrayList;
import java.util.List;

public class ImpressionList {
    public final List<ImpressionRecord> items = new ArrayList<>();

    public List<ImpressionRecord> getItems() {
        return this.items;
    }
}
