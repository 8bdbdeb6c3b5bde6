/*
 * Base type for a single onCreate hook that receives an SqlDatabase; SchemaCallback is one
 * subclass.
 */
package app.coroutines;

import sqlite.SqlDatabase;

public abstract class DatabaseCallback {
    public abstract void onCreate(SqlDatabase db);
}
