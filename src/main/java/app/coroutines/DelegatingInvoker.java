/*
 * A two-argument function reference that runs a block in a transaction on its RoomDatabase
 * receiver. It passes the block (a Function1) and the continuation to TransactionRunner.execute
 * and returns whatever execute returns.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import transactions.TransactionRunner;

public final class DelegatingInvoker extends FunctionReferenceImpl implements Function2 {
    public final int kind;

    public DelegatingInvoker(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object block, Object continuation) {
        // Both branches cast the same way and make the same call, so kind does not change the
        // outcome; a wrong argument type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                Function1 firstBlock = (Function1) block;
                Continuation firstContinuation = (Continuation) continuation;
                return TransactionRunner.execute((RoomDatabase) this.receiver, firstBlock, firstContinuation);
            default:
                Function1 otherBlock = (Function1) block;
                Continuation otherContinuation = (Continuation) continuation;
                return TransactionRunner.execute((RoomDatabase) this.receiver, otherBlock, otherContinuation);
        }
    }
}
