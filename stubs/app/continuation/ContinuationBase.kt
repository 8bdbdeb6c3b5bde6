/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the merged
 * app.coroutines.SuspendTask extends (create / invokeSuspend with the boxed result, as the
 * decompiled state machine expects). It runs like the real base: invoke builds a fresh instance
 * through create and runs invokeSuspend; a resume runs invokeSuspend again with the value (a
 * failure is handed in as a failed Result, which Results.throwOnFailure rethrows) and, once the
 * body ends, completes the caller's continuation. Resumes go through the context's dispatcher.
 */
package app.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class ContinuationBase(
    val arity: Int,
    private val completion: Continuation<Any?>?,
) : Continuation<Any?> {

    abstract fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val interceptor = context[ContinuationInterceptor]
        val dispatcher = interceptor as? kotlinx.coroutines.CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resumeHere(result) })
        } else {
            resumeHere(result)
        }
    }

    private fun resumeHere(result: Result<Any?>) {
        val argument: Any? = if (result.isSuccess) result.getOrNull() else result
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(argument)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
