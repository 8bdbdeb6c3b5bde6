/*
 * Stand-in for Kotlin's SuspendLambda under its obfuscated name: l = create, n = invokeSuspend.
 * It is a real SuspendLambda and Function2, so kotlinx.coroutines can launch it.
 */
package s8;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public abstract class f_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    protected f_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation l(Object value, Continuation completion);

    public abstract Object n(Object result);

    @Override
    public Continuation create(Object value, Continuation completion) {
        return l(value, completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return n(result);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((f_2) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
