// constraintlayout's ConstraintSet under another name: hands on to a real ConstraintSet (getConstraint's
// layout.horizontalBias is applied through setHorizontalBias, since 1.1.3 keeps Constraint private).
package constraints;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.util.HashMap;
import java.util.Map;

public class LayoutConstraints {
    public final ConstraintSet set = new ConstraintSet();
    private final Map<Integer, Constraint> constraints = new HashMap<>();

    public void cloneFrom(ConstraintLayout layout) {
        set.clone(layout);
        constraints.clear();
    }

    public Constraint getConstraint(int viewId) {
        Constraint constraint = constraints.get(viewId);
        if (constraint == null) {
            constraint = new Constraint();
            constraints.put(viewId, constraint);
        }
        return constraint;
    }

    public void clear(int viewId, int anchor) {
        set.clear(viewId, anchor);
    }

    public void connect(int startId, int startSide, int endId, int endSide) {
        set.connect(startId, startSide, endId, endSide);
    }

    public void applyTo(ConstraintLayout layout) {
        for (Map.Entry<Integer, Constraint> entry : constraints.entrySet()) {
            float bias = entry.getValue().layout.horizontalBias;
            if (!Float.isNaN(bias)) {
                set.setHorizontalBias(entry.getKey(), bias);
            }
        }
        set.applyTo(layout);
    }

    public static class Constraint {
        public final Layout layout = new Layout();
    }

    public static class Layout {
        /** NaN leaves the cloned bias as it is. */
        public float horizontalBias = Float.NaN;
    }
}
