/*
 * Stand-in for Kotlin's SynchronizedLazyImpl (what lazy { } builds) under its obfuscated name:
 * the constructor hands the initializer to kotlin.LazyKt.lazy, getValue reads that Lazy.
 */
package m8;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class i implements Lazy<Object>, java.io.Serializable {
    private final Lazy<Object> lazy;

    public i(Function0<Object> initializer) {
        lazy = LazyKt.lazy(initializer);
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
