/*
 * Stand-in for Kotlin's internal kotlin.collections.builders.SetBuilder (what buildSet { } fills)
 * under its obfuscated name, as the copied Room kind 1 of RoomQueryCallback uses it; a plain
 * LinkedHashSet does the same.
 */
package o8;

import java.util.LinkedHashSet;

public final class i extends LinkedHashSet<Object> {
}
