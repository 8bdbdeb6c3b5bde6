/*
 * Stand-in for the obfuscated name under which the build kept Kotlin's SynchronizedLazyImpl
 * (what kotlin.LazyKt.lazy(initializer) returns). It hands on to the public lazy.
 */
package m8;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class i implements Lazy {
    private final Lazy lazy;

    public i(Function0 initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
