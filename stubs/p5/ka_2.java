/* Stand-in for kotlin.ResultKt under an obfuscated name: b = throwOnFailure. */
package p5;

import kotlin.ResultKt;

public final class ka_2 {
    private ka_2() {
    }

    public static void b(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
