/*
 * Stand-in for kotlinx.coroutines' ThreadLocalElement as Room's asContextElement builds it, under
 * the obfuscated name the copied transaction body b2.b0_2 uses: (context, thread local). Nothing
 * in the app runs it.
 */
package app.coroutines2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import p5.lc;

public final class v_2 implements CoroutineContext.Element {
    public static final CoroutineContext.Key<v_2> KEY = new CoroutineContext.Key<v_2>() {
    };

    public final CoroutineContext value;
    public final Object threadLocal;

    public v_2(CoroutineContext value, Object threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
    }

    @Override
    public CoroutineContext.Key<?> getKey() {
        return KEY;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) lc.a(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return lc.b(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return lc.c(this, context);
    }
}
