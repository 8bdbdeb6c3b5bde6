/*
 * Keeps fetchChunk's saved locals (count, index, limit, name, names and a TransactionProvider)
 * plus the owner, label and result. On resume it stores the result, sets the top bit of label and
 * calls fetchChunk again with this object, null and 0.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuationTwo extends ContinuationImpl {
    public int count;
    public TransactionProvider helper;
    public int index;
    public int limit;
    public String name;
    public String[] names;
    public final TransactionHelper owner;
    public int label;
    public Object result;

    public ResultContinuationTwo(TransactionHelper owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return TransactionHelper.fetchChunk(this.owner, null, 0, this);
    }
}
