/*
 * Stand-in for kotlin.coroutines.Continuation under an obfuscated name; it extends the real one.
 * of(c) gives c itself when it is a c_2, otherwise a c_2 that hands getContext and resumeWith on
 * to c (the coroutine machinery's own continuations are not c_2).
 */
package q8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface c_2 extends Continuation<Object> {
    static c_2 of(Continuation<?> continuation) {
        if (continuation instanceof c_2) {
            return (c_2) continuation;
        }
        Continuation<Object> real = (Continuation<Object>) continuation;
        return new c_2() {
            @Override
            public CoroutineContext getContext() {
                return real.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                real.resumeWith(result);
            }
        };
    }
}
