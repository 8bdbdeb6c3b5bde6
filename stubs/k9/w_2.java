/*
 * Stand-in for kotlinx.coroutines.BuildersKt under an obfuscated name:
 * l(scope, context, block, mask) = launch$default. Mask bit 1 means the context was left out
 * (EmptyCoroutineContext); the start is always left out here (CoroutineStart.DEFAULT).
 */
package k9;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class w_2 {
    private w_2() {
    }

    public static Job l(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
