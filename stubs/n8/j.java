/*
 * Stand-in for Kotlin's kotlin.collections.CollectionsKt under an obfuscated name. Each member
 * hands on to the public one: w = removeAll(List, predicate), F = toList, G = toMutableList,
 * I = toMutableSet, B = sortedWith.
 */
package n8;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class j {
    private j() {
    }

    public static boolean w(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }

    public static List F(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static ArrayList G(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }

    public static Set I(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static List B(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }
}
