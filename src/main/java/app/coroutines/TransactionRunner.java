/*
 * Adds suspending calls to run a block in a transaction of a chosen TransactionMode and to report
 * whether one is active.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface TransactionRunner extends TransactionProvider {
    public Object runInTransaction(TransactionMode mode, Function2 block, Continuation continuation);

    public Boolean isActive(Continuation continuation);
}
