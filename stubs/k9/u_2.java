/* Stand-in for kotlinx.coroutines.CoroutineScope under an obfuscated name; it extends the real one. */
package k9;

import kotlinx.coroutines.CoroutineScope;

public interface u_2 extends CoroutineScope {
}
