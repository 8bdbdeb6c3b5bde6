/* Stand-in for Kotlin's Result.throwOnFailure under an obfuscated name (b). */
package p5;

import kotlin.ResultKt;

public final class ka_2 {
    private ka_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
