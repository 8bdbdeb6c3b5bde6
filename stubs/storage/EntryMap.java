/*
 * Stand-in for Kotlin's internal MapBuilder as the copied stdlib kind 5 of
 * app.coroutines.MessageAdapter names it; nothing runs it.
 */
package storage;

public class EntryMap {
}
