/*
 * Keeps the favourites list for a screen. state starts as an empty list, and refresh launches
 * SuspendTask kind 8 on viewModelScope; refresh runs at creation and again after each write. A
 * write builds a FavoritesAction or FragmentDataUpdater and runs it through Room's
 * performSuspending as a write inside a transaction, while the lookup runs read-only outside one.
 * Coroutines launched here are cancelled when the view model is cleared.
 */
package app.history

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import app.coroutines.SuspendTask
import app.dialog.FragmentDataUpdater
import app.entity.FavoriteEntity as HistoryItem
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.launch
import russian.english.translator.database.AppDatabase
import storage.FavoritesAction

class FavoritesViewModel(context: Context) : ViewModel() {
    val dao = AppDatabase.getInstance(context).favoritesDao()

    @JvmField
    var savedState: Parcelable? = null

    /**
     * Starts as an empty list rather than null, so the first value an observer gets is already a
     * list.
     */
    @JvmField
    val state =
        MutableLiveData<Any?>(
            emptyList<HistoryItem>()
        )

    init {
        refresh()
    }

    fun refresh() {
        val style = this
        val t = SuspendTask(style, null, 8)
        val scope = style.viewModelScope

        scope.launch(block = t as suspend CoroutineScope.() -> Unit)
    }
    suspend fun hasEntry(item: HistoryItem): Boolean {
        val dao = this.dao

        val c = FavoritesAction(item.langCode1, item.langCode2, item.text1, item.text2, 1)

        val m = dao.database

        // This runs read-only and outside a transaction. The returned number is compared with
        // zero: 0 gives false, and 2 gives true.
        val result = performSuspending(m, true, false, c)

        return (result as Number).toInt() > 0
    }
    /**
     * hasEntry for a caller that runs its own state machine (SuspendTask kinds 6 and 7): the
     * answer, or COROUTINE_SUSPENDED when the count resumes that continuation later.
     */
    @Suppress("UNCHECKED_CAST")
    fun launchHasEntry(item: HistoryItem, continuation: Continuation<Any?>): Any? {
        val query: suspend (HistoryItem) -> Boolean = ::hasEntry
        // A suspend function value can be called as a plain function that takes its continuation
        // as the last argument, and this cast relies on that.
        return (query as (HistoryItem, Continuation<Any?>) -> Any?).invoke(item, continuation)
    }
    fun launchRemove(item: HistoryItem) {
        val scope = viewModelScope

        // The delete finishes before refresh is called, so the reload it launches runs after the
        // row has been removed.
        val action: suspend CoroutineScope.() -> Unit = {
            val dao = this@FavoritesViewModel.dao

            val c = FavoritesAction(item.langCode1, item.langCode2, item.text1, item.text2, 0)

            val m = dao.database
            performSuspending(m, false, true, c)

            this@FavoritesViewModel.refresh()
        }

        scope.launch(block = action)
    }
    fun launchUpdate(item: HistoryItem) {
        viewModelScope.launch(
            block = {
                val dao = this@FavoritesViewModel.dao

                val c = FragmentDataUpdater(dao, 4, item)

                val m = dao.database
                performSuspending(m, false, true, c)

                this@FavoritesViewModel.refresh()
            }
        )
    }
}
