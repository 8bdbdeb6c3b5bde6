/*
 * Stand-in for Kotlin's internal MapBuilder entry as the copied stdlib kind 5 of
 * app.coroutines.MessageAdapter names it; nothing runs it.
 */
package entries;

public interface MapEntry {
}
