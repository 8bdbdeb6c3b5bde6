/*
 * Robolectric tests of the history screen inside MainActivity, sharing the seeding, navigation,
 * polling and list helpers of ScreenSupport with the favourites tests. Each test seeds history
 * rows, opens the screen from the drawer and waits for the list. It then checks ordering, the
 * empty state, scroll restoration, search, the row dialog, deletion and clearing. One test also
 * crosses to the favourites screen, checking that adding and removing a favourite from a history
 * dialog shows up there and in the database.
 */
package russian.english.translator.ui.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import free_translator.frzh.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import russian.english.translator.ui.activity.MainActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import russian.english.translator.ui.fragment.ScreenSupport.clickRow
import russian.english.translator.ui.fragment.ScreenSupport.list
import russian.english.translator.ui.fragment.ScreenSupport.open
import russian.english.translator.ui.fragment.ScreenSupport.rows
import russian.english.translator.ui.fragment.ScreenSupport.search
import russian.english.translator.ui.fragment.ScreenSupport.seedHistory
import russian.english.translator.ui.fragment.ScreenSupport.shown
import russian.english.translator.ui.fragment.ScreenSupport.start
import russian.english.translator.ui.fragment.ScreenSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    @Before fun before() = ScreenSupport.reset()
    @After fun after() = ScreenSupport.reset()

    /**
     * The item count includes the search row at position 0, so two seeded entries give 3 items.
     */
    private fun openHistory(vararg rows: Pair<String, String>): androidx.fragment.app.Fragment {
        seedHistory(*rows)
        val fragment = open(start(), R.id.nav_history, "history")
        waitFor { list(fragment, R.id.rvHistory).adapter!!.itemCount == rows.size + 1 }
        return fragment
    }

    /** Taps the row and waits for its dialog (the favourite state is read from the database first). */
    private fun dialogOf(fragment: androidx.fragment.app.Fragment, text: String): Dialog {
        // The previous dialog is remembered so the poll can tell when a new one appears. It may be
        // null in a fresh test, and when a row is tapped a second time it is that row's earlier
        // dialog.
        val before = ShadowDialog.getLatestDialog()
        clickRow(list(fragment, R.id.rvHistory), text)
        waitFor { ShadowDialog.getLatestDialog() != before }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun listsHistoryNewestFirst() {
        val fragment = openHistory("chat" to "猫", "chien" to "狗")
        // Pairs are inserted in argument order, so the later "chien" is listed first.
        assertEquals(listOf("chien", "chat"), rows(list(fragment, R.id.rvHistory)))
        assertFalse(shown(fragment, R.id.emptyStateLayout))
        assertTrue(shown(fragment, R.id.btnClearAll))
    }

    @Test
    fun showsTheEmptyStateWhenThereIsNone() {
        val fragment = openHistory()
        assertTrue(waitFor { shown(fragment, R.id.emptyStateLayout) })
        assertFalse(shown(fragment, R.id.btnClearAll))
    }

    @Test
    fun keepsTheScrollPositionWhenLeftAndShownAgain() {
        val fragment = openHistory(*Array(40) { "mot$it" to "词$it" })
        val list = list(fragment, R.id.rvHistory)
        // Forty entries plus the search row give 41 items. Scrolling to 30 must move the first
        // visible row off 0 for the later comparison to mean anything.
        list.scrollToPosition(30)
        ScreenSupport.idle()
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertTrue(first > 0)
        val activity = fragment.requireActivity()
        activity.findViewById<View>(R.id.nav_translator)!!.performClick()
        ScreenSupport.idle()
        activity.findViewById<View>(R.id.nav_history)!!.performClick()
        ScreenSupport.idle()
        assertEquals(first, (list(fragment, R.id.rvHistory).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun keepsTheScrollPositionWhenTheActivityIsRecreated() {
        seedHistory(*Array(40) { "mot$it" to "词$it" })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = list(open(controller.get(), R.id.nav_history, "history"), R.id.rvHistory)
        // 41 is the 40 seeded entries plus the search row. The adapter may still be null right
        // after opening, hence the null-safe count.
        waitFor { (list.adapter?.itemCount ?: 0) == 41 }
        list.scrollToPosition(30)
        ScreenSupport.idle()
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertTrue(first > 0)
        // recreate() destroys and rebuilds the activity. The fragment and its list are looked up
        // anew by the "history" tag, and the restored position is polled.
        controller.recreate()
        val again = list(controller.get().supportFragmentManager.findFragmentByTag("history")!!, R.id.rvHistory)
        assertTrue(waitFor { (again.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == first })
    }

    @Test
    fun searchFiltersAsTheQueryIsTypedAndAnUnmatchedQueryShowsNoRowsNorEmptyState() {
        // Two entries contain "chat" and are expected newest first. "zzz" empties the list without
        // showing the empty-state layout, since history is not empty. Clearing the query restores
        // all three rows.
        val fragment = openHistory("chat" to "猫", "chien" to "狗", "un chat noir" to "一只黑猫")
        val list = list(fragment, R.id.rvHistory)
        search(list, "chat")
        assertTrue(waitFor { rows(list) == listOf("un chat noir", "chat") })
        search(list, "zzz")
        assertTrue(waitFor { rows(list).isEmpty() })
        assertFalse(shown(fragment, R.id.emptyStateLayout))
        search(list, "")
        assertTrue(waitFor { rows(list).size == 3 })
    }

    @Test
    fun searchRowBoundAgainAfterScrollingSearchesOncePerKeystroke() {
        val list = list(openHistory(*Array(40) { "mot$it" to "词$it" }), R.id.rvHistory)
        // One watcher after the search row is scrolled away and bound again means each keystroke
        // triggers one search, not one per bind.
        assertEquals(1, ScreenSupport.searchWatchersAfterScrolling(list))
    }

    @Test
    fun tappingARowOpensItsDialog() {
        val fragment = openHistory("chat" to "猫", "chien" to "狗")
        val dialog = dialogOf(fragment, "chat")
        assertTrue(dialog.isShowing)
        // "chat" is not a favourite yet, so the toggle's title must read add_to_favorites.
        assertEquals(fragment.getString(R.string.add_to_favorites), dialog.findViewById<TextView>(R.id.btnAddToFavoritesTitle)!!.text.toString())
    }

    @Test
    fun openingAnEntryShowsItInTheTranslator() {
        val fragment = openHistory("chat" to "猫", "chien" to "狗")
        val activity = fragment.requireActivity()
        // The details button moves the entry into the translator. Its input is filled
        // asynchronously, so it is polled, and the history screen is hidden.
        dialogOf(fragment, "chien").findViewById<View>(R.id.btnShowDetails)!!.performClick()
        val translator = activity.supportFragmentManager.findFragmentByTag("translator") as TranslatorFragment
        assertTrue(waitFor { translator.etInput.text.toString() == "chien" })
        assertTrue(translator.isVisible)
        assertTrue(fragment.isHidden)
    }

    @Test
    fun addingToAndRemovingFromFavouritesShowsOnTheFavouritesScreen() {
        val fragment = openHistory("chat" to "猫", "chien" to "狗")
        val activity = fragment.requireActivity()
        // Adding is checked in the database first, then on the favourites screen, which is opened
        // through the same activity. The cast is needed because open takes a MainActivity.
        dialogOf(fragment, "chat").findViewById<View>(R.id.btnAddToFavorites)!!.performClick()
        assertTrue(waitFor { ScreenSupport.favorites() == listOf("chat") })
        val favorites = open(activity as MainActivity, R.id.nav_favorites, "favorites")
        assertTrue(waitFor { rows(list(favorites, R.id.rvFavorites)) == listOf("chat") })
        // Returning through the drawer reuses the same history fragment. The new dialog for "chat"
        // must now read the stored favourite state and offer remove_from_favorites.
        activity.findViewById<View>(R.id.nav_history)!!.performClick()
        ScreenSupport.idle()
        val dialog = dialogOf(fragment, "chat")
        assertEquals(fragment.getString(R.string.remove_from_favorites), dialog.findViewById<TextView>(R.id.btnAddToFavoritesTitle)!!.text.toString())
        dialog.findViewById<View>(R.id.btnAddToFavorites)!!.performClick()
        assertTrue(waitFor { ScreenSupport.favorites().isEmpty() })
        // The favourites list is polled after removal even though that screen is now hidden, so it
        // must drop the row without being reopened.
        assertTrue(waitFor { rows(list(favorites, R.id.rvFavorites)).isEmpty() })
    }

    @Test
    fun deletingAnEntryRemovesItsRow() {
        val fragment = openHistory("chat" to "猫", "chien" to "狗")
        val list = list(fragment, R.id.rvHistory)
        // Deleting is checked in the visible list and in the stored history, both left with only
        // "chien".
        dialogOf(fragment, "chat").findViewById<View>(R.id.btnDelete)!!.performClick()
        assertTrue(waitFor { rows(list) == listOf("chien") })
        assertEquals(listOf("chien"), ScreenSupport.history())
    }

    @Test
    fun deleteAllEmptiesTheListOnlyAfterTheConfirmation() {
        val fragment = openHistory("chat" to "猫", "chien" to "狗")
        fragment.requireView().findViewById<View>(R.id.btnClearAll)!!.performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        // Immediately after Clear All only the confirmation is showing, and both entries are still
        // stored. The positive button clears them, and then the empty state appears.
        assertEquals(2, ScreenSupport.history().size)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { shown(fragment, R.id.emptyStateLayout) })
        assertEquals(emptyList<String>(), rows(list(fragment, R.id.rvHistory)))
        assertEquals(emptyList<String>(), ScreenSupport.history())
    }

    @Test
    fun backReturnsToTheScreenBefore() {
        val fragment = openHistory("chat" to "猫")
        // The translator is the screen the activity shows first, so after back it must be visible
        // and history hidden.
        fragment.requireView().findViewById<View>(R.id.btnBack)!!.performClick()
        ScreenSupport.idle()
        assertTrue(fragment.isHidden)
        assertTrue(fragment.requireActivity().supportFragmentManager.findFragmentByTag("translator")!!.isVisible)
    }
}
