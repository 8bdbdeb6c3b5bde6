/*
 * Stand-in for Room's TransactionElement under an obfuscated name, as the copied transaction body
 * b2.b0_2 builds it from the dispatcher. Nothing in the app runs it.
 */
package b2;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import p5.lc;

public final class j0_2 implements CoroutineContext.Element {
    public static final CoroutineContext.Key<j0_2> KEY = new CoroutineContext.Key<j0_2>() {
    };

    public final CoroutineContext.Element dispatcher;

    public j0_2(CoroutineContext.Element dispatcher) {
        this.dispatcher = dispatcher;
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
