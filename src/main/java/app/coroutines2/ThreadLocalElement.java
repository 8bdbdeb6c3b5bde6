package app.coroutines2;

import a9.p_2;
import p5.lc;
import q8.f_2;
import q8.g_2;
import q8.h_2;
import q8.i;

/**
 * A coroutine context element that wraps a {@link ThreadLocal}.
 */
public final class ThreadLocalElement implements f_2 {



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
    public final h_2 H(h_2 context) {
        return lc.c(this, context);
    }

    @Override
    public h_2 S(g_2 key) {
        // An equal key yields i.n. Any other key leaves this element in place.
        return this.key.equals(key) ? i.n : this;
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
    public Object enterContext(h_2 context) {
        Object oldValue = threadLocal.get();
        // The old value is read before the overwrite so the caller can put it back later.
        threadLocal.set(value);
        return oldValue;
    }

    @Override
    public Object g(Object initial, p_2 operation) {
        return operation.g(initial, this);
    }


    @Override
    public final g_2 getKey() {
        return key;
    }

    @Override
    public f_2 t(g_2 key) {
        // Returns this element only for an equal key, otherwise null.
        return this.key.equals(key) ? this : null;
    }


    @Override
    public String toString() {
        return "ThreadLocal(value=" + value + ", threadLocal = " + threadLocal + ')';
    }





}
