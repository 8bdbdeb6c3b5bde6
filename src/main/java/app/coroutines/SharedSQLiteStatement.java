/*
 * Base for work shared across calls, with two modes picked by the constructor. With a
 * RoomDatabase, acquire hands one lazily compiled statement to one user at a time, tracked by
 * inUse, and compiles a fresh statement from createSql for any caller that finds it taken; release
 * frees only the shared one. The other constructors keep an AtomicInteger count and a v5_2 queue,
 * and prepare and execute require that count to be above zero before scheduling work there through
 * the given executor.
 */
package app.coroutines;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.android.gms.internal.ads.v5_2;

import java.io.Serializable;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;

public abstract class SharedSQLiteStatement {
    public final AtomicBoolean inUse;
    // Holds either the task queue or the RoomDatabase, depending on the constructor used.
    public final Object database;
    // Holds either an AtomicInteger reference count or the lazily created statement.
    public final Serializable refCount;

    public SharedSQLiteStatement() {
        this.refCount = new AtomicInteger(0);
        this.inUse = new AtomicBoolean(false);
        this.database = new v5_2(8);
    }

    public SharedSQLiteStatement(v5_2 database) {
        this.refCount = new AtomicInteger(0);
        this.inUse = new AtomicBoolean(false);
        this.database = database;
    }

    public SharedSQLiteStatement(RoomDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        this.database = database;
        inUse = new AtomicBoolean(false);
        aa.j initializer = new aa.j(2, this);
        refCount = (Serializable) kotlin.LazyKt.lazy(initializer);
    }

    public abstract String createSql();

    public SupportSQLiteStatement acquire() {
        RoomDatabase db = (RoomDatabase) database;
        db.assertNotMainThread();
        // compareAndSet lets only one caller take the cached statement; a concurrent second caller
        // gets a separately compiled one.
        if (inUse.compareAndSet(false, true)) {
            return (SupportSQLiteStatement) ((kotlin.Lazy) refCount).getValue();
        }
        String s = createSql();
        db.getClass();
        db.assertNotMainThread();
        db.assertNotSuspendingTransaction();
        return db.getOpenHelper().getWritableDatabase().compileStatement(s);
    }

    public void release(SupportSQLiteStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        // Identity comparison, so releasing a separately compiled statement leaves inUse set;
        // getValue also builds the shared statement if it never was.
        if (statement == (SupportSQLiteStatement) ((kotlin.Lazy) refCount).getValue()) {
            inUse.set(false);
        }
    }

    public abstract void onAcquire();

    public abstract void onRelease();

    public void prepare(Executor executor) {
        com.google.android.gms.common.internal.Preconditions.checkState(((AtomicInteger) refCount).get() > 0);
        w5.g_2 future = new w5.g_2();
        w5.l_2 task = new w5.l_2(this, future, 9, false);
        ((v5_2) database).i(task, executor);
    }

    public w5.n_2 execute(Executor executor, Callable callable, s3.g_2 token) {
        com.google.android.gms.common.internal.Preconditions.checkState(((AtomicInteger) refCount).get() > 0);
        // When the token's i() is already true, returns a new w5.n_2 with m() called and never
        // schedules the callable.
        if (((w5.n_2) token.n).i()) {
            w5.n_2 cancelled = new w5.n_2();
            cancelled.m();
            return cancelled;
        }
        q0.f_2 holder = new q0.f_2(8);
        w5.g_2 future = new w5.g_2((s3.g_2) holder.o);
        // The kind 2 SerialExecutor wraps the caller's executor so a rejected task is reported
        // through holder or future.
        SerialExecutor serial = new SerialExecutor(executor, token, holder, future);
        ((v5_2) database).i(new g3.n_2(this, token, holder, callable, future, 2), serial);
        return future.a;
    }
}
