/*
 * Stand-in for Room's internal transaction runner as the copied Room code (DelegatingInvoker)
 * names it; nothing runs it. The one member called: run the block in a transaction of the
 * database. No copied code reaches it, so it throws.
 */
package transactions;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionRunner {
    private TransactionRunner() {
    }

    public static Object execute(app.coroutines.RoomDatabase database, Function1 block, Continuation continuation) {
        throw new UnsupportedOperationException("copied Room internals are not run");
    }
}
