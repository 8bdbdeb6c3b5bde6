/*
 * Robolectric tests exercise the messages, history and favourites DAOs of AppDatabase. Rows are
 * inserted, read back in their listed order, searched, updated and deleted. A last test closes and
 * reopens the database to show the rows come back from the same file. Each test gets its DAO
 * through the getInstance singleton. The @After hook closes it and clears INSTANCE so the next
 * test opens a new one.
 */
package russian.english.translator.database

import androidx.room.util.performSuspending
import app.entities.MessageEntity
import app.entity.FavoriteEntity
import app.entity.HistoryEntity
import kotlinx.coroutines.runBlocking
import model.WordTranslation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.FavoritesAction

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    @Test
    fun messagesAreStoredOldestFirstAndDeletedByIdOrAll() = runBlocking {
        val dao = AppDatabase.getInstance(context).messagesDao()
        // insert returns the new row id, which is used below to replace and delete that row.
        val first = dao.insert(MessageEntity(0, "fr", "zh", "bonjour", "", true, true, true, false))
        val second = dao.insert(MessageEntity(0, "zh", "fr", "你好", "bonjour", false, false, false, false))
        // Saving the row again with its id replaces it: the translation arrived.
        dao.insert(MessageEntity(first, "fr", "zh", "bonjour", "你好", true, true, false, false))
        // Messages list in insert order, and the replaced first row keeps its place and its id.
        assertEquals(
            listOf(
                MessageEntity(first, "fr", "zh", "bonjour", "你好", true, true, false, false),
                MessageEntity(second, "zh", "fr", "你好", "bonjour", false, false, false, false)
            ),
            dao.getAll()
        )
        dao.deleteById(first)
        assertEquals(listOf(second), dao.getAll().map { it.id })
        dao.deleteAll()
        assertEquals(emptyList<MessageEntity>(), dao.getAll())
    }

    @Test
    fun historyKeepsItsWordListAndIsSearchedNewestFirst() = runBlocking {
        val dao = AppDatabase.getInstance(context).historyDao()
        val words = listOf(WordTranslation("fr", "zh", "chat", "猫", true))
        dao.insert(HistoryEntity(0, "fr", "zh", "chat", "猫", words))
        dao.insert(HistoryEntity(0, "fr", "zh", "chien", "狗", emptyList()))
        dao.insert(HistoryEntity(0, "fr", "zh", "un chat noir", "一只黑猫", emptyList()))
        val all = dao.getAll()
        // History comes back newest first. The word list stored with "chat" reads back equal to
        // the one saved.
        assertEquals(listOf("un chat noir", "chien", "chat"), all.map { it.text1 })
        assertEquals(words, all[2].words)
        // search takes a LIKE pattern: "%chat%" matches both rows containing chat, still newest
        // first.
        assertEquals(listOf("un chat noir", "chat"), dao.search("%chat%").map { it.text1 })
        dao.deleteById(all[0].id)
        assertEquals(listOf("chien", "chat"), dao.getAll().map { it.text1 })
        dao.deleteAll()
        assertEquals(emptyList<HistoryEntity>(), dao.getAll())
    }

    @Test
    fun favoritesAreCountedSearchedLearnedAndDeletedByContentOrId() = runBlocking {
        val dao = AppDatabase.getInstance(context).favoritesDao()
        dao.insert(FavoriteEntity(0, "fr", "zh", "chat", "猫", 0))
        dao.insert(FavoriteEntity(0, "en", "fr", "dog", "chien", 0))
        dao.insert(FavoriteEntity(0, "fr", "zh", "lait", "牛奶", 0))
        val all = dao.getAll()
        // Favourites are also listed newest first.
        assertEquals(listOf("lait", "dog", "chat"), all.map { it.text1 })
        // count matches both languages and both texts in their columns, so swapping the languages
        // gives 0.
        assertEquals(1, dao.count("fr", "zh", "chat", "猫"))
        assertEquals(0, dao.count("zh", "fr", "chat", "猫"))
        // The favourites view model runs the same count on dao.database itself.
        assertEquals(1, performSuspending(dao.database, true, false, FavoritesAction("fr", "zh", "chat", "猫", 1)))
        assertEquals(listOf("dog"), dao.search("%chien%").map { it.text1 })
        // The codes of both language columns are gathered over all rows and compared as a set.
        assertEquals(setOf("fr", "zh", "en"), dao.getLanguageCodes().toSet())

        // A card answered three times is learned and leaves lessons of three repetitions.
        dao.updateProgress(3, all[2].id)
        // all[2] is "chat", now at score 3, so it drops out. The second argument caps the number
        // of cards, so getLesson(3, 1) returns one.
        assertEquals(setOf("lait", "dog"), dao.getLesson(3, 10).map { it.text1 }.toSet())
        assertEquals(1, dao.getLesson(3, 1).size)
        // After resetProgress all three cards are back in the lesson.
        dao.resetProgress()
        assertEquals(3, dao.getLesson(3, 10).size)

        // Deleting by content removes "chat" and deleteById removes all[0], "lait", which leaves
        // "dog".
        dao.delete("fr", "zh", "chat", "猫")
        dao.deleteById(all[0].id)
        assertEquals(listOf("dog"), dao.getAll().map { it.text1 })
        dao.deleteAll()
        assertEquals(emptyList<FavoriteEntity>(), dao.getAll())
    }

    @Test
    fun theSameFileIsReopenedWithItsRows() = runBlocking {
        val database = AppDatabase.getInstance(context)
        // While INSTANCE is set, getInstance gives back the same database.
        assertEquals(database, AppDatabase.getInstance(context))
        database.messagesDao().insert(MessageEntity(0, "fr", "zh", "merci", "谢谢", true, true, false, false))
        database.historyDao().insert(HistoryEntity(0, "fr", "zh", "merci", "谢谢", emptyList()))
        database.favoritesDao().insert(FavoriteEntity(0, "fr", "zh", "merci", "谢谢", 2))
        // Closing it and nulling INSTANCE makes getInstance open the database again, so the reads
        // below come from the stored file.
        database.close()
        AppDatabase.INSTANCE = null

        val reopened = AppDatabase.getInstance(context)
        assertEquals(listOf("谢谢"), reopened.messagesDao().getAll().map { it.text2 })
        assertEquals(listOf("谢谢"), reopened.historyDao().getAll().map { it.text2 })
        assertEquals(listOf(2), reopened.favoritesDao().getAll().map { it.score })
    }
}
