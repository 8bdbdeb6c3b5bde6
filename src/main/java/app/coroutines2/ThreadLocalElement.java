package app.coroutines2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine context element that wraps a {@link ThreadLocal}.
 */
public final class ThreadLocalElement implements CoroutineContext.Element {



    /**
     * Value put into the {@link #threadLocal} when the element's context is entered
     */
    public final Object value;

    /**
     * [ThreadLocal] that this element wraps
     */
    public final ThreadLocal<Object> threadLocal;


    /**
     * Keys compare by the wrapped ThreadLocal, so two elements over the same ThreadLocal have
     * equal keys whatever their values.
     */
    public final ThreadLocalKey key;

    public ThreadLocalElement(Object value, ThreadLocal<Object> threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        // An equal key yields the empty context. Any other key leaves this element in place.
        return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    /**
     * Writes straight into the thread-local. The value field stays unchanged.
     */
    public void setValue(Object value) {
        threadLocal.set(value);
    }

    /**
     * Puts {@link #value} into the thread-local and returns the value it held before.
     */
    public Object enterContext(CoroutineContext context) {
        Object oldValue = threadLocal.get();
        // The old value is read before the overwrite so the caller can put it back later.
        threadLocal.set(value);
        return oldValue;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }


    @Override
    public final CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        // Returns this element only for an equal key, otherwise null.
        return this.key.equals(key) ? this : null;
    }


    @Override
    public String toString() {
        return "ThreadLocal(value=" + value + ", threadLocal = " + threadLocal + ')';
    }





}
