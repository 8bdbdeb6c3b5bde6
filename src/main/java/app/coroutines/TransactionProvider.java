/*
 * Suspending call seen from Java: the trailing Continuation receives the block's result.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface TransactionProvider {
    public Object runTransaction(String sql, Function1 block, Continuation continuation);
}
