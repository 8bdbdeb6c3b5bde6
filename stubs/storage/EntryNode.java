/*
 * Stand-in for Kotlin's internal MapBuilder entry reference as the copied stdlib kind 5 of
 * app.coroutines.MessageAdapter builds it; nothing runs it.
 */
package storage;

import entries.MapEntry;

public final class EntryNode {
    public final EntryMap map;
    public final MapEntry entry;

    public EntryNode(EntryMap map, MapEntry entry) {
        this.map = map;
        this.entry = entry;
    }
}
