/*
 * Stand-in for androidx.sqlite.SQLiteConnection as the copied Room code (NopConnectionDelegate)
 * names it; nothing runs it. No member is called.
 */
package driver;

public interface SqlConnection {
}
