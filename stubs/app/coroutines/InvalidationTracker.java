/*
 * Stand-in for the obfuscated name under which the build kept androidx.room.InvalidationTracker
 * (Room 2.7), as the copied Room code (TableInvalidationHandler) casts to it. It extends the real
 * class; AppDatabase_Impl builds the real one.
 */
package app.coroutines;

import java.util.Map;
import java.util.Set;

public class InvalidationTracker extends androidx.room.InvalidationTracker {

    public InvalidationTracker(androidx.room.RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    /* Members the copied Room code (TableInvalidationHandler) names; nothing runs it. */
    public final java.util.concurrent.locks.ReentrantLock observerMapLock = new java.util.concurrent.locks.ReentrantLock();

    public final Map<Object, ObserverWrapper> observerMap = new java.util.LinkedHashMap<>();
}
