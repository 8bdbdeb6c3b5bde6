/* Stand-in for Kotlin's Function0 under its obfuscated name (a = invoke): the value is a real Function0. */
package a9;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
