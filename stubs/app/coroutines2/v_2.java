/*
 * Stand-in for kotlinx.coroutines' ThreadLocalElement as Room's asContextElement builds it, under
 * the obfuscated name the copied transaction body b2.b0_2 uses: (context, thread local). Nothing
 * in the app runs it.
 */
package app.coroutines2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class v_2 extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<v_2> KEY = new CoroutineContext.Key<v_2>() {
    };

    public final CoroutineContext value;
    public final Object threadLocal;

    public v_2(CoroutineContext value, Object threadLocal) {
        super(KEY);
        this.value = value;
        this.threadLocal = threadLocal;
    }
}
