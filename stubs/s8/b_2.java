/*
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under an obfuscated name
 * (n = invokeSuspend). It extends the real ContinuationImpl; only copied library code uses it.
 */
package s8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class b_2 extends ContinuationImpl {
    public b_2(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object n(Object result);

    @Override
    protected Object invokeSuspend(Object result) {
        return n(result);
    }
}
