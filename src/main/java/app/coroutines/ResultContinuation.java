/*
 * Continuation frame for a suspending call in ContinuationOwner: invokeSuspend stores the resumed
 * outcome, marks the frame and re-enters ContinuationOwner.resume with this same frame.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;
    public final ContinuationOwner owner;
    public int state;
	public Object temp;
	
    public ResultContinuation(ContinuationOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        result = outcome;
        // Sets the sign bit while keeping the low bits, e.g. state 1 becomes 0x80000001.
        this.state |= Integer.MIN_VALUE;
		return ContinuationOwner.resume(owner, null, this);
    }
}
