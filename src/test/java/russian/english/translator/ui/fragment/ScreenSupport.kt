package russian.english.translator.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.entity.FavoriteEntity
import app.entity.HistoryEntity
import free_translator.frzh.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import russian.english.translator.database.AppDatabase
import russian.english.translator.ui.activity.MainActivity

/** Shared steps of the favourites and history screen tests: seed rows, open a screen, read and drive its list. */
object ScreenSupport {
    val context get() = RuntimeEnvironment.getApplication()

    fun reset() {
        app.tts.AudioPlayer.instance?.stopPlayback()
        app.tts.AudioPlayer.instance = null
        app.tts.AppPrefs.instance = null
        app.rating.AppPrefs.instance = null
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    /** Inserts favourites oldest first (the first pair gets the smallest id). */
    fun seedFavorites(vararg rows: Pair<String, String>) = runBlocking {
        val dao = AppDatabase.getInstance(context).favoritesDao()
        rows.forEach { dao.insert(FavoriteEntity(0, "fr", "zh", it.first, it.second, 0)) }
    }

    fun seedHistory(vararg rows: Pair<String, String>) = runBlocking {
        val dao = AppDatabase.getInstance(context).historyDao()
        rows.forEach { dao.insert(HistoryEntity(0, "fr", "zh", it.first, it.second, emptyList())) }
    }

    fun favorites(): List<String> = runBlocking { AppDatabase.getInstance(context).favoritesDao().getAll().map { it.text1 } }

    fun history(): List<String> = runBlocking { AppDatabase.getInstance(context).historyDao().getAll().map { it.text1 } }

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Opens the screen through its drawer entry and returns its fragment. */
    fun open(activity: MainActivity, navId: Int, tag: String): Fragment {
        activity.findViewById<View>(navId)!!.performClick()
        idle()
        return activity.supportFragmentManager.findFragmentByTag(tag)!!
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Polls (background database work) until the condition holds or five seconds pass. */
    fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        idle()
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
        return condition()
    }

    fun list(fragment: Fragment, id: Int): RecyclerView = fragment.requireView().findViewById(id)!!

    /** The original texts of the rows the list shows, top to bottom (the search row has none). */
    fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tvOriginText)?.text?.toString() }
    }

    fun clickRow(list: RecyclerView, text: String) {
        rows(list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvOriginText)?.text?.toString() == text }
            .performClick()
        idle()
    }

    fun search(list: RecyclerView, query: String) {
        rows(list)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.etSearch)!!.setText(query)
        idle()
    }

    /** Scrolls the search row off and back, then counts the search watchers its field holds. */
    fun searchWatchersAfterScrolling(list: RecyclerView): Int {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        list.scrollToPosition(0)
        idle()
        val field = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.etSearch)!!
        return shadowOf(field).watchers.count { it is app.chat.TextChangeWatcher }
    }

    fun shown(fragment: Fragment, id: Int) = fragment.requireView().findViewById<View>(id)!!.visibility == View.VISIBLE
}
