package russian.english.translator.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.entities.MessageEntity

/**
 * The messages table (conversation screen). database and insertAdapter are open to the callers
 * that run their own statements on the database.
 */
abstract class MessagesDao(
    @JvmField val database: RoomDatabase,
    @JvmField val insertAdapter: EntityInsertAdapter<MessageEntity>
) {
    /** Every message, oldest first by id. */
    abstract suspend fun getAll(): List<MessageEntity>

    /** Inserts or replaces the message; an id of 0 gets a new id. Returns the row id. */
    abstract suspend fun insert(message: MessageEntity): Long

    abstract suspend fun deleteById(id: Long)

    abstract suspend fun deleteAll()
}
