/* Stand-in for kotlin.coroutines.ContinuationInterceptor under an obfuscated name; it extends the real one (copied Room code only holds one). */
package q8;

import kotlin.coroutines.ContinuationInterceptor;

public interface e_2 extends ContinuationInterceptor {
}
