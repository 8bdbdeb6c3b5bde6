package app.history

import androidx.lifecycle.ViewModel
import app.coroutines.ConnectionFunction
import entity.HistoryEntity
import h.h_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ChatMessage
import russian.english.translator.database.AppDatabase
import storage.SaveEntryAction

class TranslationViewModel(activity: h_2) : ViewModel() {
    val items = ArrayList<ChatMessage>()
    var loaded: Boolean = false
    val dao = AppDatabase.getInstance(activity).translationDao()
    suspend fun loadItems() {
        // Only the first successful call loads; loaded is set last, so a failed query leaves it
        // false and a later call retries.
        if (loaded) return

        val dao = this.dao

        val entities = withContext(
            Dispatchers.IO
        ) {
            p5.x0.b(
                ConnectionFunction(22),
                dao.database,
                true,
                false
            )
        } as List<HistoryEntity>

        // Cleared only after the query returns, so a thrown query keeps the old list.
        items.clear()

        // Sized to the result count so adding never has to grow the list.
        val mapped = ArrayList<ChatMessage>(
            entities.size
        )

        for (e in entities) {
            mapped.add(
                ChatMessage(
                    e.id,
                    e.text,
                    e.translation,
                    e.sourceLanguage,
                    e.targetLanguage,
                    e.sourceCode,
                    e.targetCode,
                    e.favorite,
                    e.timestamp
                )
            )
        }

        items.addAll(mapped)
        loaded = true
    }
    /**
     * Writes only to the database; items is left unchanged, and a later loadItems returns early
     * once loaded is set.
     */
    suspend fun saveItem(message: ChatMessage) {

        val dao = this.dao

        withContext(
            Dispatchers.IO
        ) {
            val entity = HistoryEntity(
                message.id,
                message.text,
                message.translation,
                message.sourceLanguage,
                message.targetLanguage,
                message.sourceCode,
                message.targetCode,
                message.favorite,
                message.timestamp
            )

            val m = dao.database
            p5.x0.b(
                SaveEntryAction(dao, entity, 0),
                m,
                false,
                true
            )
        }
    }
}
