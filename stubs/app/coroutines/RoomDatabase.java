/*
 * Stand-in for the obfuscated name under which the build kept androidx.room.RoomDatabase (Room
 * 2.7). It extends the real class, so Room builds, opens and runs the subclass (AppDatabase_Impl
 * overrides Room's own generated-code hooks).
 */
package app.coroutines;

import androidx.sqlite.SQLiteConnection;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    /**
     * Room's generated open delegate calls the protected internalInitInvalidationTracker from
     * inside the database class; the open delegate here lives in another package and calls this.
     */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    /*
     * Members the copied Room internals (CloseResourcesTask kind 0, MessageAdapter kind 1) name;
     * nothing runs them, and Room keeps its own.
     */
    public kotlinx.coroutines.internal.ContextScope coroutineScope;

    public ConnectionManager connectionManager;

    public void stopTracking() {
    }

    public ConnectionManager createConnectionManager(androidx.room.DatabaseConfiguration config) {
        throw new UnsupportedOperationException("copied Room internals are not run");
    }
}
