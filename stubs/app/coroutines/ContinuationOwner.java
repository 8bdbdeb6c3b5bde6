/*
 * Stand-in for the library-internal owner of the copied ResultContinuation (a suspend function's
 * state machine re-entered on resume); nothing runs it. No copied code reaches resume, so it
 * throws.
 */
package app.coroutines;

public class ContinuationOwner {
    public static Object resume(ContinuationOwner owner, Object argument, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        throw new UnsupportedOperationException("copied library internals are not run");
    }
}
