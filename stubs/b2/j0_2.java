/*
 * Stand-in for Room's TransactionElement under an obfuscated name, as the copied transaction body
 * b2.b0_2 builds it from the dispatcher. Nothing in the app runs it.
 */
package b2;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class j0_2 extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<j0_2> KEY = new CoroutineContext.Key<j0_2>() {
    };

    public final CoroutineContext.Element dispatcher;

    public j0_2(CoroutineContext.Element dispatcher) {
        super(KEY);
        this.dispatcher = dispatcher;
    }
}
