/* Stand-in for the completion handler of kotlinx-coroutines-guava's Deferred.asListenableFuture under
 * the obfuscated name t1.a_2 (library-internal attachCompleter of app.ui.CallbackAdapter): passes the
 * finished Deferred's value, failure or cancellation on to the completer. */
package t1;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class a_2 implements Function1<Throwable, Unit> {
    private final CallbackToFutureAdapter.Completer completer;
    private final Job job;

    public a_2(CallbackToFutureAdapter.Completer completer, int kind, Job job) {
        this.completer = completer;
        this.job = job;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(((Deferred) job).getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
