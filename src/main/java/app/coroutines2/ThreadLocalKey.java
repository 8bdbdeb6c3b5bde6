/*
 * Identifies a thread-local context element by the ThreadLocal it wraps, so two keys built around
 * the same ThreadLocal are equal and hash alike.
 */
package app.coroutines2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal<?> threadLocal;


    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey threadLocalKey = (ThreadLocalKey) other;
        // ThreadLocal does not override equals, so this matches only the very same ThreadLocal
        // instance.
        return Intrinsics.areEqual(threadLocal, threadLocalKey.threadLocal);
    }

    @Override
    public int hashCode() {
        return threadLocal.hashCode();
    }

    @Override
    public String toString() {
        return "ThreadLocalKey(threadLocal=" + threadLocal + ')';
    }
}
