/* Stand-in for kotlin.collections.EmptyList under a second obfuscated name: n is the empty list (CollectionsKt.emptyList()). */
package n8;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p_2 {
    public static final List n = CollectionsKt.emptyList();

    private p_2() {
    }
}
