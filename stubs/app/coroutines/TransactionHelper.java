/*
 * Stand-in for the library-internal owner of the copied Room continuations
 * (ResultContinuation2/Two/Three/Four: suspend functions re-entered on resume); nothing runs them.
 * No copied code reaches these members, so they throw.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public class TransactionHelper {
    public static Object transact(TransactionHelper owner, Continuation continuation) {
        throw new UnsupportedOperationException("copied Room internals are not run");
    }

    public static Object fetchPage(TransactionHelper owner, Object argument, int index, Continuation continuation) {
        throw new UnsupportedOperationException("copied Room internals are not run");
    }

    public static Object fetchChunk(TransactionHelper owner, Object argument, int index, Continuation continuation) {
        throw new UnsupportedOperationException("copied Room internals are not run");
    }

    public Object openSession(Continuation continuation) {
        throw new UnsupportedOperationException("copied Room internals are not run");
    }
}
