/*
 * Continuation for TransactionHelper.openSession that keeps the owner, a label, the last result
 * and a SessionHandle. On resume it stores the result, sets the top bit of label and calls
 * openSession on the owner with itself.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import session.SessionHandle;

public final class ResultContinuationFour extends ContinuationImpl {
    public final TransactionHelper owner;
    public int label;
    public Object result;
    public SessionHandle sink;

    public ResultContinuationFour(TransactionHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.openSession(this);
    }
}
