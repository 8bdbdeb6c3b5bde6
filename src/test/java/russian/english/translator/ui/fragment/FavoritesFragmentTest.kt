/*
 * Robolectric tests of the favourites screen inside MainActivity, driven through ScreenSupport.
 * Each test seeds favourites straight into the database, opens the screen by tapping its drawer
 * entry, and waits for the list to fill from the database. It then taps rows, buttons and dialogs,
 * and checks the visible rows, the empty state, dialogs, started activities and the stored
 * favourites. The shared singletons are cleared before and after every test, so each test gets
 * newly built database and preference objects.
 */
package russian.english.translator.ui.fragment

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import russian.english.translator.ui.activity.LearnActivity
import russian.english.translator.ui.fragment.ScreenSupport.clickRow
import russian.english.translator.ui.fragment.ScreenSupport.list
import russian.english.translator.ui.fragment.ScreenSupport.open
import russian.english.translator.ui.fragment.ScreenSupport.rows
import russian.english.translator.ui.fragment.ScreenSupport.search
import russian.english.translator.ui.fragment.ScreenSupport.seedFavorites
import russian.english.translator.ui.fragment.ScreenSupport.shown
import russian.english.translator.ui.fragment.ScreenSupport.start
import russian.english.translator.ui.fragment.ScreenSupport.waitFor

@RunWith(RobolectricTestRunner::class)
class FavoritesFragmentTest {
    /**
     * Resetting on both sides means AppDatabase.getInstance builds a new database object for this
     * test instead of reusing one left open by an earlier test. Clearing again afterwards stops
     * the audio player.
     */
    @Before fun before() = ScreenSupport.reset()
    @After fun after() = ScreenSupport.reset()

    /**
     * The adapter holds a search row at position 0 plus one row per favourite. That is why the
     * wait is for rows.size + 1, for example 3 items for two favourites and 1 item for none. The
     * result of waitFor is ignored here, and each test asserts what it needs.
     */
    private fun openFavorites(vararg rows: Pair<String, String>): androidx.fragment.app.Fragment {
        seedFavorites(*rows)
        val fragment = open(start(), R.id.nav_favorites, "favorites")
        waitFor { list(fragment, R.id.rvFavorites).adapter!!.itemCount == rows.size + 1 }
        return fragment
    }

    @Test
    fun listsFavouritesNewestFirst() {
        // Pairs are inserted in argument order, so "chien" gets the larger id. Newest first
        // therefore puts it above "chat".
        val fragment = openFavorites("chat" to "猫", "chien" to "狗")
        assertEquals(listOf("chien", "chat"), rows(list(fragment, R.id.rvFavorites)))
        assertFalse(shown(fragment, R.id.emptyStateLayout))
        assertTrue(shown(fragment, R.id.btnClearAll))
    }

    @Test
    fun showsTheEmptyStateWhenThereAreNone() {
        // With nothing seeded the list holds only the search row. The empty-state layout may
        // appear a little later, so it is polled.
        val fragment = openFavorites()
        assertTrue(waitFor { shown(fragment, R.id.emptyStateLayout) })
        assertFalse(shown(fragment, R.id.btnClearAll))
    }

    @Test
    fun keepsTheScrollPositionWhenLeftAndShownAgain() {
        // Forty rows give 41 items, enough that scrolling to 30 moves the first visible row off 0.
        // The idle lets that layout run before the position is read.
        val fragment = openFavorites(*Array(40) { "mot$it" to "词$it" })
        val list = list(fragment, R.id.rvFavorites)
        list.scrollToPosition(30)
        ScreenSupport.idle()
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertTrue(first > 0)
        val activity = fragment.requireActivity()
        activity.findViewById<View>(R.id.nav_translator)!!.performClick()
        ScreenSupport.idle()
        activity.findViewById<View>(R.id.nav_favorites)!!.performClick()
        ScreenSupport.idle()
        // The list is looked up again through the fragment's current view, because the view may
        // have been rebuilt while another screen was shown.
        assertEquals(first, (list(fragment, R.id.rvFavorites).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun keepsTheScrollPositionWhenTheActivityIsRecreated() {
        // A controller is kept here, unlike start(), because recreate() needs it. The activity is
        // then rebuilt and the fragment is found again by its tag in the new fragment manager.
        seedFavorites(*Array(40) { "mot$it" to "词$it" })
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = list(open(controller.get(), R.id.nav_favorites, "favorites"), R.id.rvFavorites)
        waitFor { (list.adapter?.itemCount ?: 0) == 41 }
        list.scrollToPosition(30)
        ScreenSupport.idle()
        val first = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertTrue(first > 0)
        controller.recreate()
        val again = list(controller.get().supportFragmentManager.findFragmentByTag("favorites")!!, R.id.rvFavorites)
        // The rebuilt list may load its rows off the main thread, so the restored position is
        // polled for up to five seconds.
        assertTrue(waitFor { (again.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == first })
    }

    @Test
    fun searchFiltersAsTheQueryIsTypedAndAnUnmatchedQueryShowsNoRowsNorEmptyState() {
        // "chat" matches "chat" and "un chat noir" but not "chien", and the matches stay newest
        // first. "zzz" matches nothing, yet favourites exist, so the empty-state layout must stay
        // hidden. The empty query brings back all three rows.
        val fragment = openFavorites("chat" to "猫", "chien" to "狗", "un chat noir" to "一只黑猫")
        val list = list(fragment, R.id.rvFavorites)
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
        val list = list(openFavorites(*Array(40) { "mot$it" to "词$it" }), R.id.rvFavorites)
        // Scrolling to the last item and back makes the search row bind again. Exactly one
        // TextChangeWatcher on its field means rebinding does not add a second watcher that would
        // run each keystroke's search twice.
        assertEquals(1, ScreenSupport.searchWatchersAfterScrolling(list))
    }

    @Test
    fun tappingARowOpensItsDialog() {
        val fragment = openFavorites("chat" to "猫", "chien" to "狗")
        // Unlike the history screen, no wait is needed here: the favourites dialog is expected to
        // be showing right after the click and idle.
        clickRow(list(fragment, R.id.rvFavorites), "chat")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.btnShowDetails) != null && dialog.findViewById<View>(R.id.btnDelete) != null)
    }

    @Test
    fun openingAFavouriteShowsItInTheTranslator() {
        val fragment = openFavorites("chat" to "猫", "chien" to "狗")
        val activity = fragment.requireActivity()
        clickRow(list(fragment, R.id.rvFavorites), "chat")
        // The details button hands the text to the translator fragment, found by its tag. Its
        // input is filled asynchronously, so it is polled, and then the favourites screen must be
        // hidden.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnShowDetails)!!.performClick()
        val translator = activity.supportFragmentManager.findFragmentByTag("translator") as TranslatorFragment
        assertTrue(waitFor { translator.etInput.text.toString() == "chat" })
        assertTrue(translator.isVisible)
        assertTrue(fragment.isHidden)
    }

    @Test
    fun deletingAFavouriteRemovesItsRow() {
        val fragment = openFavorites("chat" to "猫", "chien" to "狗")
        val list = list(fragment, R.id.rvFavorites)
        clickRow(list, "chat")
        // The check covers both the visible rows and the database, so a row removed only from the
        // adapter would fail.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete)!!.performClick()
        assertTrue(waitFor { rows(list) == listOf("chien") })
        assertEquals(listOf("chien"), ScreenSupport.favorites())
    }

    @Test
    fun deleteAllEmptiesTheListOnlyAfterTheConfirmation() {
        val fragment = openFavorites("chat" to "猫", "chien" to "狗")
        fragment.requireView().findViewById<View>(R.id.btnClearAll)!!.performClick()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        // Right after the tap on Clear All, only the confirmation is showing and both favourites
        // are still stored. Only the positive button empties them.
        assertEquals(2, ScreenSupport.favorites().size)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { shown(fragment, R.id.emptyStateLayout) })
        assertEquals(emptyList<String>(), rows(list(fragment, R.id.rvFavorites)))
        assertEquals(emptyList<String>(), ScreenSupport.favorites())
    }

    @Test
    fun learnOpensLearnActivity() {
        val fragment = openFavorites("chat" to "猫", "chien" to "狗")
        fragment.requireView().findViewById<View>(R.id.btnLearn)!!.performClick()
        // nextStartedActivity returns the intent the click passed to startActivity, and its
        // component names the target class.
        val intent = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(LearnActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun learnWithoutFavouritesExplainsHowToAddThem() {
        // With no favourites, nothing may be started: nextStartedActivity is null. Instead an
        // alert dialog titled with no_favorites_yet appears.
        val fragment = openFavorites()
        fragment.requireView().findViewById<View>(R.id.btnLearn)!!.performClick()
        assertEquals(null, shadowOf(fragment.requireActivity()).nextStartedActivity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(fragment.getString(R.string.no_favorites_yet), shadowOf(dialog).title.toString())
    }

    @Test
    fun backReturnsToTheScreenBefore() {
        val fragment = openFavorites("chat" to "猫")
        // The activity from start() shows the translator first, so going back must hide this
        // screen and make the translator visible again.
        fragment.requireView().findViewById<View>(R.id.btnBack)!!.performClick()
        ScreenSupport.idle()
        assertTrue(fragment.isHidden)
        assertTrue(fragment.requireActivity().supportFragmentManager.findFragmentByTag("translator")!!.isVisible)
    }
}
