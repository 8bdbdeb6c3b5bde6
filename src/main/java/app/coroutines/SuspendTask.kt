/*
 * Runs one reusable suspend lambda whose body is picked by an integer kind. The kinds cover a
 * transaction-bound block, Room reads and writes for favorites and history, favorite toggling in
 * the translator screen, a service register and fetch, a migration run and an actor receive loop.
 * Callers build a template through one of the public constructors, since the primary one is
 * private. invoke asks create for a copy bound to the new completion and then runs invokeSuspend
 * on that copy, so the receiver's own body is not run by invoke. In each body, state 0 means first
 * entry, 1 or 2 means a suspended call has returned, and any other value is rejected; kinds 8, 10
 * and 15 also use firstArg to hold data across a suspension.
 */
package app.coroutines

import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.internal.ads.yb0

import free_translator.frzh.R

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

import russian.english.translator.ui.fragment.TranslatorFragment

import app.actor.MessageActor
import app.channels.ChannelClosed
import app.channels.ChannelImpl
import app.channels.Segment
import app.channels.SegmentConst
import app.continuation.ContinuationBase
import app.dao.FavoriteLoad
import model.WordTranslation
import model.TranslationSettings
import app.dialog.FragmentDataUpdater
import app.entity.FavoriteEntity
import app.entity.HistoryEntity
import app.history.FavoritesViewModel
import app.history.LearnViewModel
import app.history.TranslationHistoryViewModel
import app.internal.StackTraceRecovery
import app.jobs.Coroutines
import app.jobs.TaskScope
import app.repo.FavoritesRepo
import app.service.ServiceRequest
import app.storage.TranslationFlow
import app.store.MessageHandler
import app.store.MigrationApi
import app.util.Continuations
import app.util.DbUtil
import app.util.Migrations
import app.mapping.FavoriteMapper
import app.util.Results

/**
 * Suspend block shared by several coroutines; [taskKind] selects which body runs.
 */
class SuspendTask private constructor(
    val taskKind: Int,
    var firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<Any?>?
) : ContinuationBase(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Resume label, set just before each suspending call so that the next invokeSuspend with that
     * call's result continues after it; kind 15 uses both 1 (inside receive) and 2 (inside the
     * handler), while the other kinds use only 1.
     */
    var state = 0

    /**
     * Kind 5 constructor: the function must also be a ContinuationBase, because the cast here
     * fails otherwise, and the connection is kept as secondArg.
     */
    constructor(function: Function2<Any?, Any?, Any?>, connection: RoomQueryCallback, completion: Continuation<Any?>?) :
        this(5, function as ContinuationBase, connection, completion)

    /**
     * Catch-all constructor that fixes the kind at 16, which reaches the else branch, and swaps
     * the order: the function is stored as secondArg and its argument as firstArg.
     */
    constructor(function: Function2<Any?, Any?, Any?>, firstArg: Any?, completion: Continuation<Any?>?) :
        this(16, firstArg, function, completion)

    /**
     * General constructor with the kind given last; both payloads are stored unchanged.
     */
    constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, firstArg, secondArg, completion)

    /**
     * Leaves firstArg null; kinds 0 and 14 fill it in create from the invoke value, kinds 8 and 10
     * later park their LiveData there, and kind 15 parks its handler there.
     */
    constructor(secondArg: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, null, secondArg, completion)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<Any?>) as SuspendTask).invokeSuspend(Unit)

    /**
     * Copies this template's payloads into a new instance of the same kind. Only kinds 0 and 14
     * keep value, storing it as firstArg (the scope checked by kind 0, the MigrationApi used by
     * kind 14); all other kinds drop it. Unknown kinds go through the function constructor, so a
     * copy of kind 16 stays 16.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> = when (taskKind) {
        0 -> SuspendTask(secondArg as Function1<Any?, Any?>, completion, 0).also { it.firstArg = value }
        1 -> SuspendTask(firstArg as InvalidationRefresher, secondArg as Function0<Any?>, completion, 1)
        2 -> SuspendTask(firstArg as yb0, secondArg as String, completion, 2)
        3 -> SuspendTask(firstArg as Function2<Any?, Any?, Any?>, secondArg as TranslationFlow, completion, 3)
        4 -> SuspendTask(firstArg as Function2<Any?, Any?, Any?>, secondArg as Ref.ObjectRef<*>, completion, 4)
        5 -> SuspendTask(firstArg as ContinuationBase as Function2<Any?, Any?, Any?>, secondArg as RoomQueryCallback, completion)
        6 -> SuspendTask(firstArg as TranslatorFragment, secondArg as WordTranslation, completion, 6)
        7 -> SuspendTask(firstArg as TranslatorFragment, secondArg as TranslationSettings, completion, 7)
        8 -> SuspendTask(secondArg as FavoritesViewModel, completion, 8)
        9 -> SuspendTask(firstArg as TranslationHistoryViewModel, secondArg as TranslationSettings, completion, 9)
        10 -> SuspendTask(secondArg as TranslationHistoryViewModel, completion, 10)
        11 -> SuspendTask(firstArg as LearnViewModel, secondArg as FavoriteEntity, completion, 11)
        12 -> SuspendTask(firstArg as FavoritesRepo, secondArg as Uri, completion, 12)
        13 -> SuspendTask(firstArg as app.service.ServiceHolder, secondArg as ServiceRequest, completion, 13)
        14 -> SuspendTask(secondArg as List<*>, completion, 14).also { it.firstArg = value }
        15 -> SuspendTask(secondArg as MessageActor, completion, 15)
        else -> SuspendTask(secondArg as Function2<Any?, Any?, Any?>, firstArg, completion)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (taskKind) {
            // Runs a block that must sit inside a transaction: the scope passed to invoke has to
            // carry a TransactionElement in its context, or the task fails before the block is
            // called.
            0 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    // Resumed after the block suspended: a failure in result is rethrown,
                    // otherwise the block's result becomes the task's result.
                    Results.throwOnFailure(result); return result
                }
                Results.throwOnFailure(result)
                if ((firstArg as TaskScope).context().get(TransactionElement.KEY) == null) throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
                val block = secondArg as Function1<Any?, Any?>
                state = 1
                val value = block.invoke(this)
                // A direct value is passed straight up; COROUTINE_SUSPENDED tells the caller the
                // block will resume this task later, landing in the state 1 branch.
                return if (value === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else value
            }
            // Calls onDone after a direct or resumed success, and before rethrowing a failure
            // raised by the refresh or carried in the resumed result; a suspended refresh returns
            // without calling it.
            1 -> {
                // onDone runs whether the refresh succeeds or fails
                val onDone = secondArg as Function0<Any?>
                var value: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    try {
                        Results.throwOnFailure(result)
                        value = result
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                } else {
                    Results.throwOnFailure(result)
                    try {
                        val refresher = firstArg as InvalidationRefresher
                        state = 1
                        // state is set before the call so that a later resume enters the state 1
                        // branch, which checks the delivered result and then reaches the shared
                        // onDone call.
                        value = InvalidationRefresher.refresh(refresher, this)
                        if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: Throwable) {
                        onDone.invoke()
                        throw e
                    }
                }
                // The refresh result must be a Set or null; a failing cast also runs onDone before
                // it propagates, and the task itself completes with Unit.
                try {
                    val tables = value as Set<*>?
                } catch (e: Throwable) {
                    onDone.invoke()
                    throw e
                }
                onDone.invoke()
                return Unit
            }
            // throwOnFailure runs before the state check here, and any nonzero state is taken as a
            // resume; the handler's own result is discarded and the task ends with Unit.
            2 -> {
                Results.throwOnFailure(result)
                if (state == 0) {
                    val handler = firstArg as yb0
                    val text = secondArg as String
                    state = 1
                    if (handler.h(text, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Hands the TranslationFlow to the stored two-argument suspend function, with this
            // task as its continuation, and returns whatever that function produces.
            3 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result); return result
                }
                Results.throwOnFailure(result)
                val function = firstArg as Function2<Any?, Any?, Any?>
                val flow = secondArg as TranslationFlow
                state = 1
                val value = function.invoke(flow, this)
                return if (value === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else value
            }
            4 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result); return result
                }
                Results.throwOnFailure(result)
                val function = firstArg as Function2<Any?, Any?, Any?>
                // The Ref's element is read only on first entry, so a later change to the Ref does
                // not reach the function call.
                val element = (secondArg as Ref.ObjectRef<*>).element
                state = 1
                val value = function.invoke(element, this)
                return if (value === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else value
            }
            5 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result); return result
                }
                Results.throwOnFailure(result)
                val function = firstArg as ContinuationBase
                val connection = secondArg as RoomQueryCallback
                state = 1
                // The stored ContinuationBase is called as a two-argument function with the
                // connection and this task as continuation.
                val value = (function as Function2<Any?, Any?, Any?>).invoke(connection, this)
                return if (value === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else value
            }
            6 -> {
                // Toggles the favorite state of the shown translation
                val translationResult = secondArg as WordTranslation
                val fragment = firstArg as TranslatorFragment
                val favoriteState: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result)
                    favoriteState = result
                } else {
                    Results.throwOnFailure(result)
                    val viewModel = fragment.viewModelFavorites
                    val entry = FavoriteMapper.toFavoriteEntity(translationResult)
                    state = 1
                    // Asks whether the mapped entry is already a favorite; the Boolean answer
                    // comes either directly or through the resume branch above.
                    favoriteState = viewModel.launchHasEntry(entry, this)
                    if (favoriteState === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Example: if the lookup yields true the entry is removed, if false it is added
                // through launchUpdate; each branch maps the translation to a fresh entity rather
                // than reusing the one that was checked.
                if (favoriteState as Boolean) {
                    fragment.viewModelFavorites.launchRemove(FavoriteMapper.toFavoriteEntity(translationResult))
                } else {
                    fragment.viewModelFavorites.launchUpdate(FavoriteMapper.toFavoriteEntity(translationResult))
                }
                return Unit
            }
            // Only reads the favorite state for the current settings and mirrors it in the
            // fragment: isFavorite takes the answer and the star shows the bold drawable for true
            // or the linear drawable for false; nothing is added or removed.
            7 -> {
                val fragment = firstArg as TranslatorFragment
                val favoriteState: Any?
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result)
                    favoriteState = result
                } else {
                    Results.throwOnFailure(result)
                    val viewModel = fragment.viewModelFavorites
                    val entry = FavoriteMapper.toFavoriteEntity(secondArg as TranslationSettings)
                    state = 1
                    favoriteState = viewModel.launchHasEntry(entry, this)
                    if (favoriteState === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val favorite = favoriteState as Boolean
                fragment.isFavorite = favorite
                if (favorite) {
                    fragment.btnAddRemoveToFavorites.setImageResource(R.drawable.solar_star_bold)
                } else {
                    fragment.btnAddRemoveToFavorites.setImageResource(R.drawable.solar_star_linear)
                }
                return Unit
            }
            // Loads a list into the favorites view model's state LiveData by running a query
            // callback through DbUtil.performSuspending on the DAO's database.
            8 -> {
                val liveData: MutableLiveData<Any?>
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    liveData = firstArg as MutableLiveData<Any?>
                    // LiveData.setValue asserts the main thread, so this path depends on the task
                    // resuming on the main thread.
                    Results.throwOnFailure(result); liveData.setValue(result)
                    return Unit
                }
                Results.throwOnFailure(result)
                val viewModel = secondArg as FavoritesViewModel
                liveData = viewModel.state
                val dao = viewModel.dao
                // Locals do not survive suspension, so the LiveData is parked in firstArg before
                // the query; the state 1 branch reads it back from there.
                firstArg = liveData
                state = 1
                val value = DbUtil.performSuspending(RoomQueryCallback(19), dao.database, this, true, false)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                // The query result is posted through setValue both when it returns directly and when it
                // arrives on resume.
                liveData.setValue(value)
                return Unit
            }
            // Saves the translation as a new history row, then tells the view model to refresh.
            9 -> {
                val viewModel = firstArg as TranslationHistoryViewModel
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val dao = viewModel.dao
                    val translation = secondArg as TranslationSettings
                    // The row is built from the settings' source and target languages, input,
                    // output and translations, with 0L as its id.
                    val entry = HistoryEntity(0L, translation.sourceLang, translation.targetLang, translation.input, translation.output, translation.translations)
                    state = 1
                    val value = DbUtil.performSuspending(FragmentDataUpdater(dao, 5, entry), dao.database, this, false, true)
                    // Only a suspended write stops here; a direct result is ignored and execution
                    // falls through to refresh.
                    if ((if (value !== COROUTINE_SUSPENDED) Unit else value) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // refresh runs only after the write has returned, on either the direct path or the
                // resumed one.
                viewModel.refresh()
                return Unit
            }
            // Same shape as kind 8, but for the history view model and with a different query
            // callback; its state LiveData receives the result.
            10 -> {
                val liveData: MutableLiveData<Any?>
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    liveData = firstArg as MutableLiveData<Any?>
                    Results.throwOnFailure(result); liveData.setValue(result)
                    return Unit
                }
                Results.throwOnFailure(result)
                val viewModel = secondArg as TranslationHistoryViewModel
                liveData = viewModel.state
                val dao = viewModel.dao
                firstArg = liveData
                state = 1
                val value = DbUtil.performSuspending(RoomQueryCallback(23), dao.database, this, true, false)
                if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                liveData.setValue(value)
                return Unit
            }
            // Writes the entry's score for its id through FavoriteLoad on the repository's
            // database; the write's return value is not used and the task ends with Unit.
            11 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val dao = (firstArg as LearnViewModel).repository
                    val entry = secondArg as FavoriteEntity
                    val id = entry.id
                    val score = entry.score
                    state = 1
                    val value = DbUtil.performSuspending(FavoriteLoad(score, id), dao.database, this, false, true)
                    if ((if (value !== COROUTINE_SUSPENDED) Unit else value) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Registers the Uri with the repository's service and completes with Unit once
            // registration returns or resumes.
            12 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val service = (firstArg as FavoritesRepo).service
                    val uri = secondArg as Uri
                    state = 1
                    if (service.register(uri, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Sends the request through the holder's service and returns the response as the task
            // result, either directly or after a resume.
            13 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result); return result
                }
                Results.throwOnFailure(result)
                val service = (firstArg as app.service.ServiceHolder).service
                val request = secondArg as ServiceRequest
                state = 1
                val value = service.fetch(request, this)
                return if (value === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else value
            }
            // Runs the migration list against the MigrationApi that create stored in firstArg, and
            // completes with Unit.
            14 -> {
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result)
                } else {
                    Results.throwOnFailure(result)
                    val api = firstArg as MigrationApi
                    val migrations = secondArg as List<*>
                    state = 1
                    if (Migrations.runMigrations(migrations, api, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            15 -> {
                // Hands queued messages to the consumer until none are pending
                val actor = secondArg as MessageActor
                // remaining counts messages still owed to the consumer; a handled message
                // decrements it, and the task ends when it reaches zero.
                val remaining = actor.remaining as AtomicInteger
                // state 1 resumes with a received message that still has to be handled; state 2
                // resumes after the handler itself suspended.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        Results.throwOnFailure(result)
                    } else {
                        val handler: Function2<Any?, Any?, Any?> = firstArg as MessageHandler
                        Results.throwOnFailure(result)
                        // firstArg is cleared before the handler runs, and state 2 makes the next
                        // resume skip straight to the decrement.
                        firstArg = null
                        state = 2
                        if (handler.invoke(result, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Example: with remaining at 3, the third handled message brings it to 0 and
                    // the task completes with Unit; until then it loops to receive again.
                    if (remaining.decrementAndGet() == 0) return Unit
                } else {
                    Results.throwOnFailure(result)
                    // On first entry at least one message must be pending; a zero or negative
                    // count fails this check.
                    if (remaining.get() <= 0) throw IllegalStateException("Check failed.")
                }
                receive@ while (true) {
                    // Each turn first checks that the actor's scope is still active, so a
                    // cancelled scope stops the loop before another receive.
                    Coroutines.ensureActive((actor.scope as TaskScope).context())
                    val handler: Function2<Any?, Any?, Any?> = actor.consumer as MessageHandler
                    val queue = actor.queue as ChannelImpl
                    // The consumer is parked in firstArg and state set to 1 before receiving, so a
                    // suspended receive resumes into the branch that hands this handler the
                    // message.
                    firstArg = handler
                    state = 1
                    val receivers = ChannelImpl.RECEIVERS
                    val receiveSegment = ChannelImpl.RECEIVE_SEGMENT
                    var segment = receiveSegment.get(queue) as Segment
                    while (!queue.isClosed(ChannelImpl.SENDERS_AND_CLOSE_STATUS.get(queue), true)) {
                        // Claims the next receive slot from the shared counter; the segment id is
                        // the index divided by SEGMENT_SIZE and the cell is the remainder.
                        // Example: if the size were 32, index 70 would be cell 6 of segment 2.
                        val index = receivers.getAndIncrement(queue)
                        val segmentSize = SegmentConst.SEGMENT_SIZE
                        val segmentId = index / segmentSize
                        val cell = (index % segmentSize).toInt()
                        if (segment.id != segmentId) {
                            val found = queue.findSegmentReceive(segmentId, segment)
                            // When no segment comes back for that id, the claimed index is
                            // abandoned and a new one is taken.
                            if (found == null) continue
                            segment = found
                        }
                        // First attempt without a waiter: it yields an element, FAILED for an
                        // unusable cell, or SUSPEND_NO_WAITER when nothing is there yet; SUSPEND
                        // cannot occur without a waiter.
                        var element = queue.updateCellReceive(segment, cell, index, null)
                        val suspend = SegmentConst.SUSPEND
                        if (element === suspend) throw IllegalStateException("unexpected")
                        val failed = SegmentConst.FAILED
                        if (element === failed) {
                            // For a failed cell whose index is below the senders count, the
                            // previous segment is cleaned before the next index is claimed.
                            if (index < queue.sendersCount()) segment.cleanPrev()
                            continue
                        }
                        if (element === SegmentConst.SUSPEND_NO_WAITER) {
                            // No element yet: a cancellable waiter wrapping the intercepted
                            // continuation is offered to the same cell; SUSPEND means it is parked
                            // there and gets a cancellation handler for that segment and cell.
                            val waiter = Coroutines.getOrCreateCancellable(Continuations.intercepted(this))
                            // Any exception while the waiter is being registered releases it
                            // before the exception propagates.
                            try {
                                val update = queue.updateCellReceive(segment, cell, index, waiter)
                                if (update === suspend) waiter.invokeOnCancellation(segment, cell)
                                else if (update === failed) {
                                    if (index < queue.sendersCount()) segment.cleanPrev()
                                    // If the cell failed after the waiter was built, the same
                                    // waiter keeps claiming new indices until it is parked, is
                                    // handed an element, or finds the channel closed and is
                                    // resumed with the close cause or a new ChannelClosed.
                                    var retrySegment = receiveSegment.get(queue) as Segment
                                    while (true) {
                                        if (queue.isClosed(ChannelImpl.SENDERS_AND_CLOSE_STATUS.get(queue), true)) {
                                            var cause = ChannelImpl.CLOSE_CAUSE.get(queue) as Throwable?
                                            if (cause == null) cause = ChannelClosed("Channel was closed")
                                            waiter.resumeWith(Results.createFailure(cause))
                                            break
                                        }
                                        val retryIndex = receivers.getAndIncrement(queue)
                                        val retrySize = SegmentConst.SEGMENT_SIZE
                                        val retryId = retryIndex / retrySize
                                        val retryCell = (retryIndex % retrySize).toInt()
                                        val current: Segment
                                        if (retrySegment.id != retryId) {
                                            current = queue.findSegmentReceive(retryId, retrySegment) ?: continue
                                        } else current = retrySegment
                                        val retried = queue.updateCellReceive(current, retryCell, retryIndex, waiter)
                                        if (retried === SegmentConst.SUSPEND) { waiter.invokeOnCancellation(current, retryCell); break }
                                        if (retried === SegmentConst.FAILED) {
                                            if (retryIndex < queue.sendersCount()) current.cleanPrev()
                                            retrySegment = current
                                            continue
                                        }
                                        if (retried === SegmentConst.SUSPEND_NO_WAITER) throw IllegalStateException("unexpected")
                                        current.cleanPrev()
                                        waiter.resume(retried, null)
                                        break
                                    }
                                } else { segment.cleanPrev(); waiter.resume(update, null) }
                            } catch (e: Throwable) { waiter.releaseClaimed(); throw e }
                            // The waiter's result is either an element already handed over or
                            // COROUTINE_SUSPENDED.
                            element = waiter.getResult()
                        } else segment.cleanPrev()
                        // A suspended receive ends this call; the message arrives later through
                        // the state 1 branch.
                        if (element === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        firstArg = null
                        state = 2
                        // An element received without suspending goes straight to the handler; a
                        // handler that suspends resumes into the state 2 branch.
                        if (handler.invoke(element, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        if (remaining.decrementAndGet() == 0) return Unit
                        continue@receive
                    }
                    // Leaving the inner loop means the channel is closed: the stored close cause,
                    // or a new ChannelClosed when there is none, ends the task as an exception.
                    val cause = ChannelImpl.CLOSE_CAUSE.get(queue) as Throwable?
                    val closed: Throwable = cause ?: ChannelClosed("Channel was closed")
                    val recoveryLevel = StackTraceRecovery.LEVEL
                    throw closed
                }
            }
            else -> {
                // Catch-all kind: calls the stored function with firstArg and this task as
                // continuation, and returns its result directly or after a resume.
                if (state != 0) {
                    if (state != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    Results.throwOnFailure(result); return result
                }
                Results.throwOnFailure(result)
                val function = secondArg as Function2<Any?, Any?, Any?>
                val argument = firstArg
                state = 1
                val value = function.invoke(argument, this)
                return if (value === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else value
            }
        }
    }
}
