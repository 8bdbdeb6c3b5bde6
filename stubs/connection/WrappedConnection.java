/*
 * Stand-in for Room's internal SupportSQLiteConnection (a driver connection over a
 * SupportSQLiteDatabase) as the copied Room code (ConnectionObserver) names it; nothing runs it.
 */
package connection;

import framework.FrameworkSqlDatabase;

public final class WrappedConnection {
    public final FrameworkSqlDatabase db;

    public WrappedConnection(FrameworkSqlDatabase db) {
        this.db = db;
    }
}
