/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an obfuscated name
 * (l = create, n = invokeSuspend). It extends the real SuspendLambda, and the real create and
 * invokeSuspend call l and n, so the coroutine machinery runs a subclass as it is.
 */
package s8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import q8.c_2;

public abstract class f_2 extends SuspendLambda implements c_2 {
    public f_2(int arity, c_2 completion) {
        super(arity, completion);
    }

    public abstract c_2 l(Object value, c_2 completion);

    public abstract Object n(Object result);

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) l(value, c_2.of(completion));
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return n(result);
    }
}
