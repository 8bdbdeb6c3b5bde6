/*
 * Stand-in for a library-internal type the copied Room continuations (ResultContinuation2,
 * ResultContinuationFour) keep in a field; nothing runs them. No member is called.
 */
package session;

public interface SessionHandle {
}
