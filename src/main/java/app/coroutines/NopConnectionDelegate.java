package app.coroutines;

import driver.SqlConnection;
import kotlin.jvm.internal.Intrinsics;
import schema.OpenDelegate;
import validation.ValidationOutcome;

/**
 * This delegate only carries the version and identity hashes for its parent. Every callback checks
 * the connection for null and then throws IllegalStateException. It must be used only where no
 * create, open, migrate or validate step will run.
 */
public final class NopConnectionDelegate extends OpenDelegate {
    public NopConnectionDelegate(int version, String identityHash, String legacyHash) {
        super(version, identityHash, legacyHash);
    }

    @Override
    public final void onCreate(SqlConnection connection) {
        // A null connection fails the null check before the state exception is thrown.
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onDowngrade(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onOpen(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPostMigrate(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onPreMigrate(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onUpgrade(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final ValidationOutcome onValidate(SqlConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
