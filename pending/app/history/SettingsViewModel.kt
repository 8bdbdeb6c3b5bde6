package app.history

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.SuspendTask
import app.entity.HistoryEntity
import kotlinx.coroutines.launch
import model.TranslationSettings
import russian.english.translator.database.AppDatabase

/**
 * The history list (despite its name): every translation the translator screen showed, newest
 * first. The history screen loads it when its view is created.
 */
class SettingsViewModel(context: Context) : ViewModel() {
    val dao = AppDatabase.getInstance(context).historyDao()

    var savedState: Parcelable? = null

    val state =
        MutableLiveData<List<HistoryEntity>>(
            emptyList()
        )

    /** Reloads the stored rows into state (SuspendTask kind 10). */
    fun refresh() {
        val t = SuspendTask(this, null, 10)
        viewModelScope.launch(block = t)
    }

    /** Stores one translation, then reloads (SuspendTask kind 9). */
    fun addEntry(translation: TranslationSettings) {
        val t = SuspendTask(this, translation, null, 9)
        viewModelScope.launch(block = t)
    }
}
