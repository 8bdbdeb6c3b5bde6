/*
 * Stand-in for androidx.sqlite.db.SupportSQLiteDatabase as the copied Room callbacks
 * (DatabaseCallback, SchemaCallback) name it; nothing runs them. No member is called.
 */
package sqlite;

public interface SqlDatabase {
}
