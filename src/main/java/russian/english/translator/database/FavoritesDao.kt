package russian.english.translator.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.entity.FavoriteEntity

/**
 * The favorites table, also the learner's cards. database and insertAdapter are open to the
 * callers that run their own statements on the database.
 */
abstract class FavoritesDao(
    @JvmField val database: RoomDatabase,
    @JvmField val insertAdapter: EntityInsertAdapter<FavoriteEntity>
) {
    /** Every favorite, newest first by id. */
    abstract suspend fun getAll(): List<FavoriteEntity>

    /** Inserts or replaces the favorite; an id of 0 gets a new id. Returns the row id. */
    abstract suspend fun insert(favorite: FavoriteEntity): Long

    /** How many favorites hold exactly these languages and texts. */
    abstract suspend fun count(langCode1: String, langCode2: String, text1: String, text2: String): Int

    /** Deletes the favorites that hold exactly these languages and texts. */
    abstract suspend fun delete(langCode1: String, langCode2: String, text1: String, text2: String)

    abstract suspend fun deleteById(id: Long)

    /** Favorites whose text1 or text2 is LIKE the pattern (e.g. "%cat%"), newest first. */
    abstract suspend fun search(pattern: String): List<FavoriteEntity>

    /** Stores the card's score (column progress). */
    abstract suspend fun updateProgress(score: Int, id: Long)

    /** Sets progress to 0 on every favorite. */
    abstract suspend fun resetProgress()

    abstract suspend fun deleteAll()

    /** Every language code used on either side of a favorite, each once. */
    abstract suspend fun getLanguageCodes(): List<String>

    /** Up to count favorites whose progress is below repetitions, in random order. */
    abstract suspend fun getLesson(repetitions: Int, count: Int): List<FavoriteEntity>
}
