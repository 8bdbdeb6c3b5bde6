/*
 * Stand-in for the obfuscated name under which the build kept Kotlin's
 * kotlin.collections.EmptyList; n is its INSTANCE, reached through the public emptyList().
 */
package n8;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List n = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
