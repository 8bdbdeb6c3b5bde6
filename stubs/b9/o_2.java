/* Stand-in for Kotlin's kotlin.jvm.internal.Reflection under an obfuscated name: a = getOrCreateKotlinClass (the KClass as b9.e_2). */
package b9;

public final class o_2 {
    private o_2() {
    }

    public static e_2 a(Class<?> jClass) {
        return new e_2(jClass);
    }
}
