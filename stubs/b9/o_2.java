/*
 * Stand-in for the obfuscated name under which the build kept Kotlin's
 * kotlin.jvm.internal.Reflection. Each member hands on to the public one.
 */
package b9;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class o_2 {
    private o_2() {
    }

    public static KClass a(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
