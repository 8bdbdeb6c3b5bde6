/*
 * Stand-in for androidx.room.DatabaseConfiguration as the copied Room kind 1 of
 * app.coroutines.MessageAdapter names it; nothing runs it.
 */
package app.coroutines;

public class DatabaseConfig {
}
