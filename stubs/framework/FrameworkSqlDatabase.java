/*
 * Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteDatabase as the copied Room code
 * (ConnectionObserver) names it; nothing runs it. No member is called.
 */
package framework;

public class FrameworkSqlDatabase implements sqlite.SqlDatabase {
}
