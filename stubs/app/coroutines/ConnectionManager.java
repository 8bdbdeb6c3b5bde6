/*
 * Stand-in for Room's internal RoomConnectionManager as the copied Room code names it
 * (CloseResourcesTask, ConnectionObserver, MessageAdapter kind 0); nothing runs it. Just the
 * members called; the real database uses Room's own.
 */
package app.coroutines;

import connection.WrappedConnection;
import sqlite.SqlDatabase;

public class ConnectionManager {
    public Object connectionPool;
    public Object openHelper;
    public SqlDatabase database;

    public void onCreate(WrappedConnection connection) {
    }

    public void onOpen(WrappedConnection connection) {
    }

    public void onMigrate(WrappedConnection connection, int oldVersion, int newVersion) {
    }
}
