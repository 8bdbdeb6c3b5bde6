/* Stand-in for Kotlin's kotlin.collections.CollectionsKt (Iterables part) under an obfuscated name: h = collectionSizeOrDefault. */
package n8;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static int h(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
