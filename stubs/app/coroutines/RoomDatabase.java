/*
 * Stand-in for the obfuscated name under which the build kept androidx.room.RoomDatabase (Room
 * 2.7). It extends the real class, so Room builds, opens and runs the subclass, and hands each of
 * Room's generated-code hooks on to the obfuscated member that AppDatabase_Impl overrides:
 * d = createAutoMigrations, e = createInvalidationTracker, f = createOpenDelegate,
 * k = getRequiredAutoMigrationSpecClasses, l = getRequiredTypeConverterClasses.
 */
package app.coroutines;

import a2.j0_2;

import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.reflect.KClass;

public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    public abstract List d(LinkedHashMap autoMigrationSpecs);

    public abstract InvalidationTracker e();

    public abstract j0_2 f();

    public abstract Set k();

    public abstract LinkedHashMap l();

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return d(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    protected RoomOpenDelegateMarker createOpenDelegate() {
        return f();
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return k();
    }

    @Override
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        return l();
    }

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

    public ConnectionManager createConnectionManager(DatabaseConfig config) {
        throw new UnsupportedOperationException("copied Room internals are not run");
    }
}
