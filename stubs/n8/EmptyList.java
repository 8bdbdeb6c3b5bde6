/* Stand-in for kotlin.collections.EmptyList under an obfuscated name: n is the empty list (CollectionsKt.emptyList()). */
package n8;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List n = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
