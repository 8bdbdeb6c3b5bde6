/* Stand-in for kotlinx.coroutines.CancellableContinuation under an obfuscated name; it extends the real one (copied Room code only resumes it). */
package k9;

import kotlinx.coroutines.CancellableContinuation;

public interface g_2 extends CancellableContinuation<Object> {
}
