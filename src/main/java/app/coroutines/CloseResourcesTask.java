/*
 * A function reference whose invoke runs one of two actions on its receiver, chosen by kind. Kind
 * 0 shuts a RoomDatabase down: it cancels the job of the database's coroutine scope, stops
 * tracking, then closes the connection pool and the open helper. Any other kind calls perform on
 * an ActionTarget receiver. Any Throwable raised inside is rethrown as it is through sneakyThrow.
 */
package app.coroutines;

import activity.ActionTarget;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.ContextScope;
import pool.DatabasePool;
import kotlin.jvm.internal.FunctionReferenceImpl;
import sqlite.SqlOpenHelper;

public final class CloseResourcesTask extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    /**
     * kind selects the branch taken by invoke; arity, receiver, owner, name, signature and flags
     * go to FunctionReferenceImpl.
     */
    public CloseResourcesTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    RoomDatabase database = (RoomDatabase) this.receiver;
                    ContextScope scope = database.coroutineScope;
                    // An unset coroutineScope, and later an unset connectionManager, is reported
                    // as an uninitialized-property error rather than a NullPointerException.
                    if (scope == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("coroutineScope");
                        throw null;
                    }

                    // The scope must carry a Job. Without one, nothing is stopped or closed, and
                    // an IllegalStateException naming the scope is thrown.
                    Job job = (Job) scope.getCoroutineContext().get(Job.Key);
                    if (job != null) {
                        job.cancel((CancellationException) null);
                        // The job is cancelled before tracking stops and before the pool and
                        // helper close, so the scope's coroutines are asked to stop before their
                        // connections go away.
                        database.stopTracking();
                        ConnectionManager manager = database.connectionManager;
                        if (manager != null) {
                            ((DatabasePool) manager.connectionPool).close();
                            Closeable openHelper = (SqlOpenHelper) manager.openHelper;
                            // The helper may be null; in that case only the pool is closed.
                            if (openHelper != null) {
                                openHelper.close();
                            }

                            return Unit.INSTANCE;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("connectionManager");
                        throw null;
                    }

                    throw new IllegalStateException(("Scope cannot be cancelled because it does not have a job: " + scope).toString());
                }
                // Kind 1 and every other kind make the same perform call on the receiver.
                case 1:
                    ((ActionTarget) this.receiver).perform();
                    return Unit.INSTANCE;
                default:
                    ((ActionTarget) this.receiver).perform();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from close() unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
