/*
 * Stand-in for the library-internal source handed to the copied library kind 6 of
 * app.coroutines.MessageAdapter (not kept); nothing runs it.
 */
package callbacks;

public interface CompletionSource {
}
