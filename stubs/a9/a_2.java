/*
 * Stand-in for Kotlin's kotlin.jvm.functions.Function0 under its obfuscated name (a = invoke).
 * It extends the real Function0, so an implementer can be handed to Kotlin code as one.
 */
package a9;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
