/*
 * Packs several unrelated suspend blocks into one function object and picks the block with an
 * integer kind fixed at construction. The three untyped slots first, second and third hold each
 * block's inputs and are cast only when the block runs, so the constructor's argument order must
 * match what the chosen branch reads. The blocks do the following: work out per-index ADD, REMOVE
 * or NO_OP operations under two locks and pass them to a connection; store a loaded value in a
 * Ref; complete a deferred with a block's outcome; translate a chat message and push each state to
 * the view model and UI; build a history options dialog; bind a word list; run substring searches
 * through Room; and pass a URI and event to a manager.
 */
package app.coroutines

import android.app.Dialog
import android.net.Uri
import android.view.InputEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.util.performSuspending
import app.ui.actions.ActionClickListener
import app.chat.WordAdapter
import app.dialog.HistoryFavoriteClickListener
import app.dialog.UpdateMessageCoroutine
import app.dialog.ResultHandler
import app.dialog.WordPlayHandler
import app.entity.HistoryEntity
import app.history.TranslationHistoryViewModel
import app.history.FavoritesViewModel
import app.mapping.FavoriteMapper
import app.mapping.FavoriteMatcher
import model.ChatMessage
import model.TranslationSettings
import app.ui.AudioDownloader
import app.tts.AppPrefs
import free_translator.frzh.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.withContext
import russian.english.translator.ui.fragment.DialogFragment
import russian.english.translator.ui.fragment.HistoryFragment
import russian.english.translator.ui.fragment.TranslatorFragment

/**
 * Suspend blocks used by the translator screens and the database layer; [kind] selects the block that runs.
 */
class ActionContinuation private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Unit {

    /**
     * The tracker goes into third and first and second stay null, which is all kind 0 reads.
     */
    constructor(tracker: b2.x0) : this(0, null, null, tracker)

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) : this(kind, first, second, third)

    /**
     * first stays null, so kind 5 and the fallback kind, which both cast first, must not be built
     * with this constructor.
     */
    constructor(second: Any?, third: Any?, kind: Int) : this(kind, null, second, third)

    /**
     * Kind 2 stores the deferred in first and the block in third, which is where completeDeferred
     * reads them.
     */
    constructor(deferred: CompletableDeferred<Any?>, block: suspend (CoroutineScope) -> Any?) :
        this(2, deferred, null, block)

    /**
     * Only kinds 0 and 2 use the receiver. Any kind outside 0 to 7 falls through to
     * registerSource.
     */
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> syncTriggers(receiver as b2.n0_2)
            1 -> loadInto()
            2 -> completeDeferred(receiver as CoroutineScope)
            3 -> translateMessage()
            4 -> showHistoryDialog()
            5 -> showWords()
            6 -> searchFavorites()
            7 -> searchHistory()
            else -> registerSource()
        }
    }

    private suspend fun syncTriggers(connection: b2.n0_2) {
        // Nothing to sync while the connection is inside a transaction
        if (connection.b()) {
            return
        }
        val tracker = third as b2.x0
        val states = tracker.g
        val syncLock = states.e
        // syncLock stays held for the whole sync, including the call into the connection.
        // stateLock guards only the computation of the operations and is released before that
        // call.
        syncLock.lock()
        try {
            val stateLock = states.a
            stateLock.lock()
            // Collects the tables whose observed state changed since the last sync, or null if none did
            val ops: Array<b2.m_2>? = try {
                // states.d is cleared as soon as it is read, so a second sync with no new change
                // returns null.
                if (states.d) {
                    states.d = false
                    val length = states.b.size
                    var changed = false
                    // For example, b = [2, 0, 1] with c = [true, true, false] gives [NO_OP,
                    // REMOVE, ADD] and updates c to [true, false, true].
                    val result = Array(length) { index ->
                        val observed = states.b[index] > 0L
                        val observedStates = states.c
                        if (observed != observedStates[index]) {
                            observedStates[index] = observed
                            changed = true
                            if (observed) b2.m_2.ADD else b2.m_2.REMOVE
                        } else {
                            b2.m_2.NO_OP
                        }
                    }
                    // If no index changed, null is returned even though the flag has already been
                    // cleared.
                    if (changed) result else null
                } else {
                    null
                }
            } finally {
                stateLock.unlock()
            }
            if (ops != null && ops.isNotEmpty()) {
                connection.a(b2.m0_2.IMMEDIATE, b2.v0_2(ops, tracker, connection, null))
            }
        } finally {
            syncLock.unlock()
        }
    }

    /**
     * The caller reads result.element after this call returns; the Ref is the only channel for the
     * value.
     */
    private suspend fun loadInto() {
        @Suppress("UNCHECKED_CAST")
        val result = second as Ref.ObjectRef<Any?>
        val source = third as d2.r_2
        result.element = source.a()
    }

    /**
     * Runs the block in the receiver scope and completes the deferred with its value. If the block
     * throws, the deferred completes exceptionally and the exception does not leave this call.
     */
    private suspend fun completeDeferred(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val deferred = first as CompletableDeferred<Any?>
        @Suppress("UNCHECKED_CAST")
        val block = third as suspend (CoroutineScope) -> Any?
        deferred.completeWith(runCatching { block(scope) })
    }

    private suspend fun translateMessage() {
        val message = third as ChatMessage
        val fragment = second as DialogFragment
        // The original message is pushed first, before the network call starts.
        fragment.viewModel.updateMessage(message)
        try {
            val translation = AudioDownloader.translate(message.text, message.sourceLanguage, message.targetLanguage)
            // A null translation gives empty text, and translation == null is passed as the flag
            // that the comment below calls isError.
            val text = translation?.translatedText ?: ""
            val updated = ChatMessage.copy(message, 0L, text, false, translation == null, 111)
            fragment.viewModel.updateMessage(updated)
            // The view model is updated on the current dispatcher before the UI step is switched
            // to the Main dispatcher.
            withContext(Dispatchers.Main, UpdateMessageCoroutine(fragment, updated, null, 1) as suspend CoroutineScope.() -> Any?)
        } catch (e: Exception) {
            e.printStackTrace()
            // On an exception the translation text is kept (mask 127), loading stops and isError is set.
            val failed = ChatMessage.copy(message, 0L, null, false, true, 127)
            fragment.viewModel.updateMessage(failed)
            withContext(Dispatchers.Main, UpdateMessageCoroutine(fragment, failed, null, 2) as suspend CoroutineScope.() -> Any?)
        }
    }

    /**
     * The favorite state is checked once before the dialog opens, and that snapshot decides the
     * icon, the title and the listener's behaviour.
     */
    private suspend fun showHistoryDialog() {
        val entity = second as HistoryEntity
        val fragment = third as HistoryFragment
        val translation = TranslationSettings(
            entity.langCode1,
            entity.langCode2,
            entity.text1,
            entity.text2,
            entity.words,
        )
        val isFavorite: Boolean =
            fragment.viewModel.hasEntry(FavoriteMapper.toFavoriteEntity(translation))
        val context = fragment.requireContext()
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_history)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The non-null assertions throw if dialog_history lacks any of these views.
        val btnShowDetails: View = dialog.findViewById<LinearLayout>(R.id.btnShowDetails)!!
        val btnAddToFavorites: View = dialog.findViewById<LinearLayout>(R.id.btnAddToFavorites)!!
        val btnDelete: View = dialog.findViewById<LinearLayout>(R.id.btnDelete)!!
        val favoriteIcon = dialog.findViewById<ImageView>(R.id.btnAddToFavoritesImage)!!
        val favoriteTitle = dialog.findViewById<TextView>(R.id.btnAddToFavoritesTitle)!!
        if (isFavorite) {
            favoriteIcon.setImageResource(R.drawable.solar_star_bold)
            favoriteTitle.text = fragment.getString(R.string.remove_from_favorites)
        } else {
            favoriteIcon.setImageResource(R.drawable.solar_star_linear)
            favoriteTitle.text = fragment.getString(R.string.add_to_favorites)
        }
        // Both ActionClickListener instances share the dialog and the fragment; the value passed
        // and the kind (1 or 2) differ.
        btnShowDetails.setOnClickListener(ActionClickListener(dialog, fragment, translation, 1))
        btnAddToFavorites.setOnClickListener(HistoryFavoriteClickListener(dialog, isFavorite, fragment, translation))
        btnDelete.setOnClickListener(ActionClickListener(dialog, fragment, entity, 2))
        dialog.show()
    }

    private suspend fun showWords() {
        val fragment = second as TranslatorFragment
        val words = first as ArrayList<*>
        // Words are matched against the fragment's favorites before they are shown.
        val items = FavoriteMatcher.markFavorites(words, fragment.viewModelFavorites)
        val textSize = AppPrefs.lazyInit.getInstance(fragment.requireActivity()).getTextSize()
        val translation = third as TranslationSettings
        val adapter = WordAdapter(items, textSize, WordPlayHandler(fragment, translation), ResultHandler(fragment, 2))
        // Each call builds a new adapter and layout manager and replaces any existing ones.
        fragment.rvWords.adapter = adapter
        fragment.rvWords.layoutManager = LinearLayoutManager(fragment.requireContext())
    }

    private suspend fun searchFavorites() {
        val viewModel = third as FavoritesViewModel
        val query = second as String
        // A blank query, meaning empty or whitespace only, lists everything through
        // RoomQueryCallback(19). Otherwise the query is wrapped for a substring match, so "cat"
        // becomes "%cat%".
        if (!query.isBlank()) {
            val favorites = viewModel.state
            val dao = viewModel.dao
            val pattern = "%$query%"
            favorites.setValue(performSuspending(dao.database, true, false, storage.SearchAction(2, pattern)))
        } else {
            val favorites = viewModel.state
            val dao = viewModel.dao
            favorites.setValue(performSuspending(dao.database, true, false, RoomQueryCallback(19)))
        }
    }

    private suspend fun searchHistory() {
        val query = third as String
        val viewModel = second as TranslationHistoryViewModel
        val searchQuery = viewModel.searchQuery
        val dao = viewModel.dao
        // The search text is recorded before the query runs, even when the query is blank.
        searchQuery.setValue(query)
        // This branch mirrors searchFavorites but uses SearchAction(3) for the match and
        // RoomQueryCallback(23) for the full list.
        if (!query.isBlank()) {
            val pattern = "%$query%"
            val list = performSuspending(dao.database, true, false, storage.SearchAction(3, pattern))
            viewModel.state.setValue(list)
        } else {
            val history = viewModel.state
            history.setValue(performSuspending(dao.database, true, false, RoomQueryCallback(23)))
        }
    }

    /**
     * first, second and third must hold the cast types, or a ClassCastException is thrown. The
     * event may be null and is passed on unchanged.
     */
    private suspend fun registerSource() {
        val measurementManager = (first as u1.a_2).a
        val uri = second as Uri
        val event = third as InputEvent?
        measurementManager.c(uri, event)
    }
}
