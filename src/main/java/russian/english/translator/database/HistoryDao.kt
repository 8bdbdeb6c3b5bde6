package russian.english.translator.database

import androidx.room.RoomDatabase
import app.dao.HistoryInsertAdapter
import app.entity.HistoryEntity

/**
 * The history table. database and insertAdapter are open to the callers that run their own
 * statements on the database.
 */
abstract class HistoryDao(
    @JvmField val database: RoomDatabase,
    @JvmField val insertAdapter: HistoryInsertAdapter
) {
    /** Every entry, newest first by id. */
    abstract suspend fun getAll(): List<HistoryEntity>

    /** Inserts or replaces the entry; an id of 0 gets a new id. */
    abstract suspend fun insert(entry: HistoryEntity)

    /** Entries whose text1 or text2 is LIKE the pattern (e.g. "%cat%"), newest first. */
    abstract suspend fun search(pattern: String): List<HistoryEntity>

    abstract suspend fun deleteById(id: Long)

    abstract suspend fun deleteAll()
}
