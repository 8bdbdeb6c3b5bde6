/*
 * For kinds 0 and 1, execute wraps each task in a DelegatingRunnable, queues it under lock and
 * starts it only when nothing is active. Each wrapper calls drainNext when its task finishes,
 * which polls the next task into active and hands it to the delegate, so tasks run strictly one
 * after another. Kind 2 keeps no queue: its fields hold the token, holder and future used when the
 * delegate rejects a task.
 */
package app.coroutines;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

// Kinds 0 and 1 run queued tasks one at a time; kind 2 forwards to the delegate
// and cancels or fails the pending task when the delegate rejects it.
public final class SerialExecutor implements Executor {

    public final Executor delegate;
    public final Object lock;
    public final Object tasks;
    public Object active;
    public final int kind;
	
    public SerialExecutor(h.m_2 delegate) {
    	kind = 1;
        this.lock = new Object();
        this.tasks = new ArrayDeque<>();
        this.delegate = delegate;
    }
    
	public SerialExecutor(Executor executor) {
		kind = 0;
		Intrinsics.checkNotNullParameter(executor, "executor");
		this.delegate = executor;
		this.tasks = new ArrayDeque<>();
		this.lock = new Object();
	}

	public SerialExecutor(Executor delegate, s3.g_2 tasks, q0.f_2 active, w5.g_2 lock) {
		kind = 2;
		this.delegate = delegate;
		this.tasks = tasks;
		this.active = active;
		this.lock = lock;
	}

    public void drainNext() {
    	switch (kind) {
    	default:
    		synchronized (lock) {
                Runnable next = (Runnable) ((ArrayDeque) tasks).poll();
                // active becomes null when the queue is empty, so the next execute call starts
                // draining again.
                active = next;
                
                if(next != null) {
                	((h.m_2) delegate).execute(next);
                }
            }    		
    		break;
    	case 0:
            synchronized (lock) {
                var next = ((ArrayDeque<Runnable>) tasks).poll();
                active = next;
                if (next != null) {
                    delegate.execute(next);
                }
            }
            break;
    	}
    }

	@Override
	public final void execute(Runnable runnable) {
		switch (kind) {
		default:
			Executor r = delegate;
            try {
                r.execute(runnable);
            } catch (RuntimeException e) {
                // A rejection is routed by the token's i() state, to g() on the holder when true
                // and otherwise to the future; either way the exception is then rethrown.
                if (((w5.n_2) ((s3.g_2) tasks).n).i()) {
                    ((q0.f_2) active).g();
                } else {
                    ((w5.g_2) lock).a(e);
                }
                
                throw e;
            }		
			break;
			
		case 0:
			Intrinsics.checkNotNullParameter(runnable, "command");
			synchronized (lock) {
				((ArrayDeque) tasks).offer(new DelegatingRunnable(runnable, 0, this));
				
				if(active == null) {
					drainNext();
				}
			}
			break;			
			
		case 1:
			synchronized (lock) {
                ((ArrayDeque)tasks).add(new DelegatingRunnable(this, runnable));
                
                if(active == null) {
                	drainNext();
                }
			}
			break;
		}
		
		
	}
}
