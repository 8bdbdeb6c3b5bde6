/*
 * Caches the stored chat messages in items by loading them once from the messages table, and
 * writes single messages or clears the table; each database call runs on Dispatchers.IO. loadItems
 * is the only method that changes items or loaded, so a write shows up in items only if the caller
 * updates the list itself.
 */
package app.history

import androidx.lifecycle.ViewModel
import app.entities.MessageEntity
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ChatMessage
import russian.english.translator.database.AppDatabase

class TranslationViewModel(context: Context) : ViewModel() {
    @JvmField val items = ArrayList<ChatMessage>()
    var loaded: Boolean = false
    val dao = AppDatabase.getInstance(context).messagesDao()
    suspend fun loadItems() {
        if (loaded) return

        val dao = this.dao

        // The fetch happens before the clear, so a failing read leaves items and loaded as they
        // were and the next call tries again.
        val entities = withContext(
            Dispatchers.IO
        ) {
            dao.getAll()
        }

        items.clear()

        val mapped = ArrayList<ChatMessage>(
            entities.size
        )

        for (e in entities) {
            mapped.add(
                ChatMessage(
                    e.id,
                    e.langCode1,
                    e.langCode2,
                    e.text1,
                    e.text2,
                    e.isTextToSpeachSupported,
                    e.isMyMessage,
                    e.isLoadingTranslation,
                    e.isError
                )
            )
        }

        items.addAll(mapped)
        // Set only after items is filled. Once it is true, later calls return at once even if the
        // table has changed.
        loaded = true
    }
    suspend fun saveItem(message: ChatMessage) {

        val dao = this.dao

        withContext(
            Dispatchers.IO
        ) {
            dao.insert(toEntity(message))
        }
    }

    /** Stores a new message (id 0) and returns the id the table gave it; items is left unchanged. */
    suspend fun insertItem(message: ChatMessage): Long {
        val dao = this.dao
        return withContext(Dispatchers.IO) {
            dao.insert(toEntity(message))
        }
    }

    /** The message as it is before or after its translation: stored like saveItem. */
    suspend fun updateMessage(message: ChatMessage) = saveItem(message)

    suspend fun deleteItem(id: Long) {
        val dao = this.dao
        withContext(Dispatchers.IO) {
            dao.deleteById(id)
        }
    }

    /** Clear chat: every stored message goes, so none comes back on the next load. */
    suspend fun deleteAll() {
        val dao = this.dao
        withContext(Dispatchers.IO) {
            dao.deleteAll()
        }
    }

    /**
     * The argument order must match MessageEntity's constructor and mirror the reverse mapping in
     * loadItems: sourceLanguage goes to langCode1 and targetLanguage goes to langCode2.
     */
    private fun toEntity(message: ChatMessage) = MessageEntity(
        message.id,
        message.sourceLanguage,
        message.targetLanguage,
        message.text,
        message.translation,
        message.isSpeakable,
        message.isMine,
        message.inProgress,
        message.isError
    )
}
