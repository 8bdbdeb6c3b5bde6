/*
 * Stand-in for a library-internal completable (kotlinx.coroutines CompletableDeferred-like) as the
 * copied library kind 6 of app.coroutines.MessageAdapter names it; nothing runs it.
 */
package callbacks;

public interface CompletionTarget {
    boolean complete(Object value);
}
