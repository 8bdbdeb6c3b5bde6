/*
 * Stand-in for kotlinx.coroutines internals under the name the copied kind 15 of SuspendTask (the
 * actor's receive loop) calls: ensureActive(context), getOrCreateCancellable(continuation) (a
 * reusable CancellableContinuation, reduced to the members called). Nothing in the app runs it.
 */
package app.jobs

import app.channels.Segment
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive

object Coroutines {
    @JvmStatic
    fun ensureActive(context: CoroutineContext) {
        context.ensureActive()
    }

    @JvmStatic
    fun getOrCreateCancellable(continuation: Continuation<Any?>): Waiter = Waiter(continuation)

    class Waiter(val delegate: Continuation<Any?>) {
        fun invokeOnCancellation(segment: Segment, index: Int) {}
        fun resumeWith(result: Result<Any?>) = delegate.resumeWith(result)
        fun resume(value: Any?, onCancellation: ((Throwable) -> Unit)?) = delegate.resumeWith(Result.success(value))
        fun releaseClaimed() {}
        fun getResult(): Any? = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }
}
