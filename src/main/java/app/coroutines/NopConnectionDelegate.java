/*
 * A RoomOpenDelegate that only carries a version and two hash strings. Every lifecycle method
 * first rejects a null connection and then throws IllegalStateException, so any create, open,
 * migrate, validate or drop attempt through it fails at once.
 */
package app.coroutines;

import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.internal.Intrinsics;
import androidx.room.RoomOpenDelegate;

public final class NopConnectionDelegate extends RoomOpenDelegate {
    /**
     * The three values are only handed to RoomOpenDelegate; nothing here reads them.
     */
    public NopConnectionDelegate(int version, String identityHash, String legacyHash) {
        super(version, identityHash, legacyHash);
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        // The null check runs before the throw, so a null connection raises a null-parameter error
        // rather than IllegalStateException, here and in each method below.
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * Never yields a ValidationResult; like every other method here it always throws.
     */
    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
