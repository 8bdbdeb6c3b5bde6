/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function1 under its obfuscated name (h = invoke).
 * It extends the real Function1, so an implementer can be handed to Kotlin code as one.
 */
package a9;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
