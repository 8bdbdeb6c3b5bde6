/* Stand-in for WorkManager's ConstraintTracker: keeps its listeners. */
package trackers;

import java.util.LinkedHashSet;
import java.util.Set;

public class ConstraintTracker {
    public final Set<Object> listeners = new LinkedHashSet<>();

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }
}
