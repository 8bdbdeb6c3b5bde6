/* Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics under a second obfuscated name: e = checkNotNullParameter, b = checkNotNull. */
package b9;

public final class h_2 {
    private h_2() {
    }

    public static void b(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String parameterName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, parameterName);
    }
}
