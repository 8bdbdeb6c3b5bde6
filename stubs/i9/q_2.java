/* Stand-in for Kotlin's kotlin.text.StringsKt (JVM part) under an obfuscated name: j = startsWith(String, prefix, ignoreCase). */
package i9;

import kotlin.text.StringsKt;

public final class q_2 {
    private q_2() {
    }

    public static boolean j(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
