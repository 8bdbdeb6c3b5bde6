/*
 * Seven suspend bodies share one SuspendLambda class, and kind selects which one runs. Each body
 * finishes in a single invokeSuspend call with no suspension points. A caller runs one through
 * invoke, which calls create to copy kind and captured into a fresh instance holding the first
 * argument as receiver, then runs that copy once with a successful Unit. Kind 4 is the exception:
 * its copy gets receiver from the fragment already stored, not from the argument. Kind 3 blocks
 * the calling thread until its block finishes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package androidx.lifecycle

import androidx.room.coroutines.RawConnectionAccessor
import com.google.android.gms.internal.ads.av0
import com.google.android.gms.internal.ads.cv0
import com.google.android.gms.internal.ads.ll1
import com.google.android.gms.internal.ads.zu0
import model.TranslationSettings
import free_translator.frzh.R
import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import russian.english.translator.ui.fragment.TranslatorFragment

/**
 * Several suspend lambda bodies sharing one class; [kind] selects the body that runs.
 */
@Suppress("UNCHECKED_CAST")
class p_2 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Set to 3 or 5 by the Function constructors and to 4 by the fragment constructor; any other
     * value comes from caseIndex, and create and invokeSuspend send values above 5 to the else
     * branch.
     */
    val kind: Int
    /**
     * The type depends on kind, as the casts in create show: q_2, String, zu0, Function2,
     * TranslationSettings, Function1 or w0.y_2.
     */
    val captured: Any?
    var receiver: Any? = null

    constructor(captured: Function2<Any?, Any?, Any?>, completion: Continuation<*>) : super(2, completion as Continuation<Any?>) {
        kind = 3
        this.captured = captured
    }

    /**
     * create uses this constructor for kinds 0, 1 and 2, and for the else branch with caseIndex 6.
     */
    constructor(captured: Any?, completion: Continuation<*>, caseIndex: Int) : super(2, completion as Continuation<Any?>) {
        kind = caseIndex
        this.captured = captured
    }

    /**
     * Unlike the other constructors, this one accepts a null completion.
     */
    constructor(completion: Continuation<*>?, callback: Function1<Any?, Any?>) : super(2, completion as Continuation<Any?>?) {
        kind = 5
        captured = callback
    }

    constructor(
        fragment: TranslatorFragment,
        adapter: TranslationSettings,
        completion: Continuation<*>,
    ) : super(2, completion as Continuation<Any?>) {
        kind = 4
        receiver = fragment
        captured = adapter
    }

    /**
     * All branches run the same call; kinds 0 and 4 discard the body's result and return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            1 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            2 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            3 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            4 -> {
                (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
                Unit
            }
            5 -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
            else -> (create(p1, p2 as Continuation<*>) as p_2).invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * The else branch always rebuilds with caseIndex 6, so a copy of kind 7 would run as kind 6.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> {
                p_2(captured as q_2, completion, 0).apply { receiver = value }
            }
            1 -> {
                p_2(captured as String, completion, 1).apply { receiver = value }
            }
            2 -> {
                p_2(captured as zu0, completion, 2).apply { receiver = value }
            }
            3 -> {
                p_2(captured as Function2<Any?, Any?, Any?>, completion).apply { receiver = value }
            }
            4 -> {
                // Unlike the other cases, the receiver value is dropped here, and the fragment
                // travels in receiver from the instance being copied.
                p_2(receiver as TranslatorFragment, captured as TranslationSettings, completion)
            }
            5 -> {
                p_2(completion, captured as Function1<Any?, Any?>).apply { receiver = value }
            }
            else -> p_2(captured as w0.y_2, completion, 6)
                .apply { receiver = value }
        } as Continuation<Unit>
    }

    /**
     * Most branches call throwOnFailure first, so a failed result is rethrown before any casts;
     * kind 4 casts captured first.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                result.throwOnFailure()
                val scope = receiver as CoroutineScope
                val owner = captured as q_2
                val lifecycle = owner.n
                // When owner.n's d is below o_2.INITIALIZED, the scope's context is cancelled with
                // a null cause instead of calling a.
                if (lifecycle.d >= o_2.INITIALIZED) {
                    lifecycle.a(owner)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                Unit
            }
            1 -> {
                result.throwOnFailure()
                // Kinds 1 and 2 follow the same steps: get an av0 from s(), call b() before
                // editing the map from E(), and return the cv0 that d() yields.
                val builder: ll1 = (receiver as cv0).s() as av0
                Collections.unmodifiableMap((builder.o as cv0).B())
                val key = captured as String
                builder.b()
                (builder.o as cv0).E().remove(key)
                builder.d() as cv0
            }
            2 -> {
                result.throwOnFailure()
                val builder: ll1 = (receiver as cv0).s() as av0
                Collections.unmodifiableMap((builder.o as cv0).B())
                val data = captured as zu0
                val queryId = data.D()
                builder.b()
                (builder.o as cv0).E().put(queryId, data)
                builder.d() as cv0
            }
            3 -> {
                result.throwOnFailure()
                // The receiver scope must hold a ContinuationInterceptor; if it does not, !!
                // throws before anything is launched.
                val dispatcher = (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
                val deferred = CompletableDeferred<Any?>()
                val block = captured as suspend CoroutineScope.() -> Any?
                // Starts the block right away on the calling thread; its result completes the deferred.
                GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
                    try {
                        deferred.complete(block())
                    } catch (e: Throwable) {
                        deferred.completeExceptionally(e)
                    }
                }
                // Interrupts of the waiting thread are ignored until the result is there.
                while (!deferred.isCompleted) {
                    try {
                        // await hands back the block's value, or rethrows the exception that
                        // completeExceptionally stored.
                        return runBlocking(dispatcher) { deferred.await() }
                    } catch (e: InterruptedException) {
                        continue
                    }
                }
                // Reached only when the deferred completed during an interrupted wait;
                // getCompleted returns the value or throws the stored failure.
                deferred.getCompleted()
            }
            4 -> {
                val item = captured as TranslationSettings
                result.throwOnFailure()
                val fragment = receiver as TranslatorFragment
                // Flips the favorite state: when isFavorite is true, the mapped entity is removed,
                // the flag becomes false and the linear star is shown; otherwise it is updated,
                // the flag becomes true and the bold star is shown.
                if (fragment.isFavorite) {
                    fragment.viewModelFavorites.launchRemove(app.mapping.FavoriteMapper.toFavoriteEntity(item))
                    fragment.isFavorite = false
                    fragment.btnAddRemoveToFavorites.setImageResource(R.drawable.solar_star_linear)
                } else {
                    fragment.viewModelFavorites.launchUpdate(app.mapping.FavoriteMapper.toFavoriteEntity(item))
                    fragment.isFavorite = true
                    fragment.btnAddRemoveToFavorites.setImageResource(R.drawable.solar_star_bold)
                }
                Unit
            }
            5 -> {
                result.throwOnFailure()
                // The callback's return value becomes this body's result.
                val connection =
                    (receiver as RawConnectionAccessor).rawConnection

                (captured as Function1<Any?, Any?>).invoke(connection)
            }
            else -> {
                result.throwOnFailure()
                val state = receiver as w0.y_2
                val current = captured as w0.y_2
                // The result is a Boolean. It is true only when captured is the same instance as
                // receiver and is neither w0.a_2 nor w0.f_2; an equal but distinct object gives
                // false.
                current !is w0.a_2 &&
                    current !is w0.f_2 &&
                    state === current
            }
        }
    }
}
