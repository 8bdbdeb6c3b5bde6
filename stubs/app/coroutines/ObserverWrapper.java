/*
 * Stand-in for Room's InvalidationTracker.ObserverWrapper as the copied Room code
 * (TableInvalidationHandler) names it; nothing runs it. It tells its observer which of its
 * tables were invalidated.
 */
package app.coroutines;

import androidx.room.InvalidationTracker;

import java.util.HashSet;
import java.util.Set;

public class ObserverWrapper {
    public final InvalidationTracker.Observer observer;
    public final int[] tableIds;
    public final String[] tableNames;

    public ObserverWrapper(InvalidationTracker.Observer observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    public void notifyByTableIds(Set<Integer> invalidatedTableIds) {
        Set<String> invalidated = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedTableIds.contains(tableIds[i])) {
                invalidated.add(tableNames[i]);
            }
        }
        if (!invalidated.isEmpty()) {
            observer.onInvalidated(invalidated);
        }
    }
}
