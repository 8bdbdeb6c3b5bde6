/*
 * Turns four callbacks that receive a FrameworkSqlDatabase into calls on a ConnectionManager,
 * wrapping the database in a new WrappedConnection each time. j leads to onOpen and h leads to
 * onCreate. k and i both pass the old and new versions to onMigrate, so the two version callbacks
 * behave alike.
 */
package app.coroutines;

import com.google.android.gms.internal.ads.rl0;

import connection.WrappedConnection;
import framework.FrameworkSqlDatabase;

public final class ConnectionObserver extends rl0 {
    public final ConnectionManager delegate;

    public ConnectionObserver(ConnectionManager manager, int version) {
        super(version, 3);
        this.delegate = manager;
    }

    @Override
    public final void j(FrameworkSqlDatabase db) {
        WrappedConnection connection = new WrappedConnection(db);
        ConnectionManager manager = this.delegate;
        // onOpen runs with the wrapper before the raw database is stored, so during onOpen the
        // manager still holds its previous database value.
        manager.onOpen(connection);
        manager.database = db;
    }

    @Override
    public final void k(FrameworkSqlDatabase db, int oldVersion, int newVersion) {
        WrappedConnection connection = new WrappedConnection(db);
        this.delegate.onMigrate(connection, oldVersion, newVersion);
    }

    @Override
    public final void h(FrameworkSqlDatabase db) {
        WrappedConnection connection = new WrappedConnection(db);
        this.delegate.onCreate(connection);
    }

    @Override
    public final void i(FrameworkSqlDatabase db, int oldVersion, int newVersion) {
        this.k(db, oldVersion, newVersion);
    }
}
