/*
 * Stand-in for Kotlin's kotlin.text.StringsKt under an obfuscated name. Each member hands on to
 * the public one with its default arguments: C = trim, l = contains (case-sensitive),
 * y = split (case-sensitive, no limit).
 */
package i9;

import java.util.List;

import kotlin.text.StringsKt;

public final class i {
    private i() {
    }

    public static CharSequence C(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static boolean l(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static List y(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
