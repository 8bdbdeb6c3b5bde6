/*
 * Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper as the copied Room code
 * (CloseResourcesTask) names it; nothing runs it. Only close() is called.
 */
package sqlite;

import java.io.Closeable;

public interface SqlOpenHelper extends Closeable {
}
