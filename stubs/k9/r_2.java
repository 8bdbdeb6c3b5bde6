/* Stand-in for kotlinx.coroutines.CoroutineDispatcher under an obfuscated name; copied library code only tests for it. */
package k9;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class r_2 extends CoroutineDispatcher {
}
