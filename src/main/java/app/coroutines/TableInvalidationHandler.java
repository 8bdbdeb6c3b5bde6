/*
 * Function reference that carries a receiver and a kind fixed at construction. For kind 0 the
 * receiver is an InvalidationTracker and the argument a set of table ids, passed to every observer
 * registered at that moment. Other kinds cast the receiver to k9.y0_2 and hand it the Throwable
 * argument.
 */
package app.coroutines;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import k9.y0_2;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TableInvalidationHandler extends FunctionReferenceImpl implements Function1 {
    
	public TableInvalidationHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int kind) {
		super(arity, receiver, owner, name, signature, flags);
		this.kind = kind;
	}
    
	// Kind 0 notifies the observers of invalidated tables; any other kind forwards the error to the receiver.
	@Override
	public final Object invoke(Object p0) {
		switch (kind) {
			case 0:
		Intrinsics.checkNotNullParameter((Set) p0, "p0");
		InvalidationTracker tracker = (InvalidationTracker) this.receiver;
		ReentrantLock lock = tracker.observerMapLock;
		lock.lock();
		Iterable iterable = null;
		try {
			// Only the toList call runs under observerMapLock. The iteration below happens after
			// unlocking.
			iterable = CollectionsKt.toList(tracker.observerMap.values());
		}
		finally {
			lock.unlock();
		}
		// Iterating the copy means observers added or removed during notification do not affect
		// this round.
		Iterator iterator = iterable.iterator();
		while (iterator.hasNext()) {
			ObserverWrapper observer = (ObserverWrapper) iterator.next();
			observer.notifyByTableIds((Set) p0);
		}
		return Unit.INSTANCE;
				
			default:
		Throwable e = (Throwable) p0;
		((y0_2) this.receiver).l(e);
		return Unit.INSTANCE;
		}
	}
	public final int kind;
}
