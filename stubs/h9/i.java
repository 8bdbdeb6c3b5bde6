/* Stand-in for Kotlin's SequencesKt under an obfuscated name (b = generateSequence(seed, next)). */
package h9;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class i {
    private i() {
    }

    public static Sequence b(Object seed, Function1 next) {
        return SequencesKt.generateSequence(seed, next);
    }
}
