/*
 * Stand-in for the end of Kotlin's buildSet { } (SetBuilder.build) under an obfuscated name, as
 * the copied Room kind 1 of RoomQueryCallback calls it: a = the finished, read-only set.
 */
package p5;

import java.util.Collections;
import java.util.Set;

public final class fb {
    private fb() {
    }

    public static Set a(Set builder) {
        return Collections.unmodifiableSet(builder);
    }
}
