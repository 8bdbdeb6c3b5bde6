/*
 * Continuation that keeps TransactionHelper.transact's state between suspensions: the owner, a
 * resume label, the last result and a SessionHandle. invokeSuspend stores the result, sets the top
 * bit of label and calls transact again with this same object.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import session.SessionHandle;

public final class ResultContinuation2 extends ContinuationImpl {
    public final TransactionHelper owner;
    public int label;
    public Object result;
    public SessionHandle sink;

    public ResultContinuation2(TransactionHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TransactionHelper.transact(this.owner, this);
    }
}
