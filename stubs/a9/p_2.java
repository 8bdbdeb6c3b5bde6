/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function2 under its obfuscated name (g = invoke).
 * It extends the real Function2, so an implementer can be handed to Kotlin code as one.
 */
package a9;

import kotlin.jvm.functions.Function2;

public interface p_2 extends Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
