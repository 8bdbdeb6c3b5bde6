@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package b2

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.throwOnFailure
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.coroutines2.v_2

/**
 * Runs [suspendFun] in a context bound to the dispatcher of the current scope and resumes [source] with its result.
 */
@Suppress("UNCHECKED_CAST")
class b0_2(
    owner: a0_2,
    source: CancellableContinuation<Any?>,
    suspendFun: c0_2,
    completion: Continuation<*>
) : SuspendLambda(2, completion as Continuation<Any?>), Function2<Any?, Any?, Any?> {

    /**
     * 0 before the block starts and 1 after; any other value is rejected.
     */
    var state = 0
    var receiver: Any? = null
    val owner: a0_2 = owner
    val source: CancellableContinuation<Any?> = source
    val suspendFun: c0_2 = suspendFun

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = b0_2(
            owner,
            source,
            suspendFun,
            completion
        )
        created.receiver = value
        return created as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val created = create(p1, p2 as Continuation<*>)
        return (created as b0_2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = state
        val continuation: Continuation<Any?>
        val value: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            continuation = receiver as Continuation<Any?>
            // A failed block throws here, so source is never resumed from this path.
            result.throwOnFailure()
            value = result.getOrNull()
        } else {
            result.throwOnFailure()

            val dispatcher = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!

            val element = j0_2(dispatcher)
            val context = dispatcher + element
            val threadLocal = owner.i_2
            // The block runs on the scope's dispatcher plus j0_2 and a v_2 built from that context
            // and owner.i_2.
            val boundContext = context + v_2(context, threadLocal)

            continuation = source as Continuation<Any?>
            // receiver now holds source, so a later resume with label 1 knows whom to hand the value to.
            receiver = continuation
            state = 1

            val block = suspendFun as suspend CoroutineScope.() -> Any?
            value = suspend { withContext(boundContext, block) }
                .startCoroutineUninterceptedOrReturn(this)

            // When suspended, source is resumed later, when this lambda is resumed with label 1.
            if (value === COROUTINE_SUSPENDED) return value
        }

        continuation.resume(value)
        return Unit
    }
}
