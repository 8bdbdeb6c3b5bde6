package app.coroutines;

import kotlin.jvm.functions.Function1;

/**
 * A single entry point taking SQL text, a block and a continuation.
 */
public interface TransactionProvider {
    public Object runTransaction(String sql, Function1 block, s8.b_2 continuation);
}
