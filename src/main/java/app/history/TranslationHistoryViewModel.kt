package app.history

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.coroutines.SuspendTask
import app.entity.HistoryEntity
import model.TranslationSettings
import russian.english.translator.database.AppDatabase
import storage.TaskAction

/**
 * The history list: every translation the translator screen showed, newest
 * first. The history screen loads it when its view is created.
 */
class TranslationHistoryViewModel(context: Context) : ViewModel() {
    val dao = AppDatabase.getInstance(context).historyDao()

    @JvmField
    var savedState: Parcelable? = null

    @JvmField
    val state = MutableLiveData<Any?>(emptyList<HistoryEntity>())

    /** The last query the history search ran (empty for the whole list). */
    @JvmField
    val searchQuery = MutableLiveData<Any?>("")

    /** Reloads the stored rows into state (SuspendTask kind 10). */
    fun refresh() {
        val t = SuspendTask(this, null, 10)
        viewModelScope.launch(block = t as suspend CoroutineScope.() -> Unit)
    }

    /** Stores one translation, then reloads (SuspendTask kind 9). */
    fun addEntry(translation: TranslationSettings) {
        val t = SuspendTask(this, translation, null, 9)
        viewModelScope.launch(block = t as suspend CoroutineScope.() -> Unit)
    }

    /** Deletes one entry of the history table. */
    suspend fun deleteTranslationById(id: Long) {
        performSuspending(dao.database, false, true, TaskAction(2, id))
    }

    /** Reloads the stored rows into state, in the caller's coroutine. */
    suspend fun loadTranslationHistory() {
        state.value = dao.getAll()
    }
}
