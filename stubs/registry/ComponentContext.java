// Stand-in for Firebase's ComponentContainer: the registered instances of each type.
package registry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ComponentContext {
    public final Map<Class, Set> sets = new HashMap<>();

    public Set setOf(Class type) {
        Set set = this.sets.get(type);
        return set != null ? set : Collections.emptySet();
    }
}
