/* Stand-in for Kotlin's kotlin.jvm.internal.Reflection under the name the fragments import: getOrCreateKotlinClass gives the KClass. */
package runtime;

public final class Reflection {
    private Reflection() {
    }

    public static KClass getOrCreateKotlinClass(Class<?> jClass) {
        return new KClass(jClass);
    }
}
