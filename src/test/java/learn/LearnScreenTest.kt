/*
 * Robolectric tests drive the learning screen end to end against the app database. Most tests seed
 * favourite cards through the DAO, set preferences and start the activity, then click, swipe or
 * open the settings sheet. The preference, audio player and database singletons are cleared before
 * and after each test, so each test begins with a new database instance and no playback. Results
 * arrive asynchronously, so waitFor keeps draining the main looper until a condition holds. answer
 * waits for the view model's index to advance before the test goes on.
 */
package learn

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import app.dialog.SettingsBottomSheet
import app.entity.FavoriteEntity
import free_translator.frzh.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import russian.english.translator.database.AppDatabase
import russian.english.translator.ui.activity.LearnActivity
import russian.english.translator.ui.other.CircularProgressView
import stubs.server.SpeechServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LearnScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * This is the default preference file (package name plus "_preferences"). The screen reads and
     * writes these values, as the assertions on them show.
     */
    private val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    private lateinit var activity: LearnActivity

    @Before
    fun setUp() = reset()

    @After
    fun tearDown() = reset()

    /**
     * The static singletons are nulled so the next getInstance builds new ones. The audio player
     * is stopped and the database closed first, so no playback or open connection carries into the
     * next test.
     */
    private fun reset() {
        app.tts.AppPrefs.instance = null
        app.tts.AudioPlayer.instance?.stopPlayback()
        app.tts.AudioPlayer.instance = null
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
        app.rating.AppPrefs.instance = null
    }

    /**
     * A getter, not a stored value: each use asks AppDatabase.getInstance, so it follows whatever
     * instance is current after reset.
     */
    private val dao get() = AppDatabase.getInstance(context).favoritesDao()

    /**
     * Each pair is inserted as a favourite with id 0, score 0 and "zh" as its second language.
     * Several id-0 inserts get distinct rows, as AppDatabaseTest shows. lang1 sets the first
     * language, so seed("rosa" to "玫瑰", lang1 = "la") stores a la→zh card.
     */
    private fun seed(vararg cards: Pair<String, String>, lang1: String = "fr") = runBlocking {
        cards.forEach { dao.insert(FavoriteEntity(0, lang1, "zh", it.first, it.second, 0)) }
    }

    /**
     * Each of up to 100 rounds drains queued main-looper tasks and checks the condition. It then
     * sleeps 50 ms of real time for background work and advances the looper clock 200 ms so
     * delayed posts run. That allows about 5 s of wall time and 20 s of looper time before the
     * final "timed out" assertion.
     */
    private fun waitFor(condition: () -> Boolean) {
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(50)
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        }
        assertTrue("timed out", condition())
    }

    private fun start(): LearnActivity {
        // Auto-play is switched off before launch so cards don't speak on their own; the auto-play
        // test turns it on through the button instead.
        prefs.edit().putBoolean("AutoPlayLearnEnabled", false).commit()
        activity = Robolectric.buildActivity(LearnActivity::class.java).setup().get()
        // Loading counts as done when cards arrived or when the empty-lesson layout is visible,
        // which covers the test with no favourites.
        waitFor { activity.cards.isNotEmpty() || activity.requireViewById<View>(R.id.layoutNoLesson).visibility == View.VISIBLE }
        return activity
    }

    private val container get() = activity.requireViewById<FrameLayout>(R.id.cardContainer)
    /**
     * The last child is the top card, since a FrameLayout draws later children over earlier ones.
     */
    private fun topText() = container.getChildAt(container.childCount - 1).requireViewById<TextView>(R.id.tvCard).text.toString()
    /**
     * Maps each favourite's first text to its stored score, e.g. after one Know on "chat" the map
     * reads chat→1, chien→0.
     */
    private fun progress() = runBlocking { dao.getAll().associate { it.text1 to it.score } }

    /**
     * The index is read before the click and the test waits for it to rise by one, so the next
     * step sees the answer applied. A click that doesn't advance the index ends in a timeout.
     */
    private fun answer(id: Int) {
        val index = activity.viewModel.currentIndex
        activity.requireViewById<View>(id).performClick()
        waitFor { activity.viewModel.currentIndex == index + 1 }
    }

    @Test
    fun lessonShowsCardsCountCardsOneByOneAndFlips() {
        seed("chat" to "猫", "chien" to "狗", "maison" to "房子")
        // There are three favourites but CardsCount is 2, so the lesson takes two cards and stacks
        // both in the container.
        prefs.edit().putInt("CardsCount", 2).commit()
        start()
        assertEquals(2, activity.cards.size)
        assertEquals(2, container.childCount)
        val front = topText()
        assertEquals(activity.cards[0].text1, front)
        // Child 1 is the top card. Clicking its flip area and advancing the looper one second lets
        // the flip finish, and then the card shows its second text.
        container.getChildAt(1).requireViewById<View>(R.id.flipCard).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(activity.cards[0].text2, topText())
    }

    @Test
    fun knowAndLearnButtonsRecordAnswersStoreProgressAndEndTheLesson() {
        seed("chat" to "猫", "chien" to "狗")
        start()
        val first = activity.cards[0].text1
        val second = activity.cards[1].text1
        // Know on the first card, then Learn on the second: the first score rises to 1, the second
        // stays 0, and the end view counts one of each.
        answer(R.id.btnKnow)
        assertEquals(second, topText())
        answer(R.id.btnLearn)
        // Scores are saved asynchronously, so the test waits for the first card's stored score
        // before comparing the whole map.
        waitFor { progress()[first] == 1 }
        assertEquals(mapOf(first to 1, second to 0), progress())
        assertEquals(listOf(true, false), activity.viewModel.answers.map { it.known })
        val end = activity.requireViewById<View>(R.id.includEndLesson)
        assertEquals(View.VISIBLE, end.visibility)
        assertEquals("1", end.requireViewById<TextView>(R.id.knownCount).text.toString())
        assertEquals("1", end.requireViewById<TextView>(R.id.toLearnCount).text.toString())
        assertNotNull(end.requireViewById<CircularProgressView>(R.id.circularProgressView))
    }

    @Test
    fun undoReturnsTheLastCardAndItsAnswer() {
        seed("chat" to "猫", "chien" to "狗")
        start()
        val first = activity.cards[0].text1
        answer(R.id.btnKnow)
        waitFor { progress()[first] == 1 }
        // Back undoes the last answer. The stored score drops from 1 to 0, the index returns to 0
        // and the answer list empties.
        activity.requireViewById<View>(R.id.btnBack).performClick()
        waitFor { progress()[first] == 0 }
        assertEquals(0, activity.viewModel.currentIndex)
        assertTrue(activity.viewModel.answers.isEmpty())
        assertEquals(first, topText())
    }

    @Test
    fun continueStartsANewLesson() {
        seed("chat" to "猫")
        // With one card answered once against RepetitionsCount 2, its score of 1 stays below the
        // repetitions, and the new lesson shows "chat" again.
        prefs.edit().putInt("RepetitionsCount", 2).commit()
        start()
        answer(R.id.btnKnow)
        activity.requireViewById<View>(R.id.btnContinueLearning).performClick()
        // The new lesson is ready when the main container is visible again and holds one card.
        waitFor { activity.requireViewById<View>(R.id.mainContainer).visibility == View.VISIBLE && container.childCount == 1 }
        assertEquals(0, activity.viewModel.currentIndex)
        assertEquals("chat", topText())
    }

    @Test
    fun noFavouritesShowsTheNoLessonLayout() {
        // There is no seed call: with no favourites the screen shows the no-lesson layout and
        // hides the main container.
        start()
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.layoutNoLesson).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.mainContainer).visibility)
    }

    @Test
    fun playButtonSpeaksTheWordOnlyWhereItsLanguageHasSpeech() {
        // A media-info provider makes any data source playable in the shadow media player, and the
        // audio manager's volume is set, so a play request can create a player.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        (context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager).setStreamVolume(3, 7, 0)
        // A local speech server's URL is stored as SpeechServiceUrl for the speech requests. The
        // finally block stops the server even when an assertion fails.
        val speech = SpeechServer.start()
        try {
            prefs.edit().putString("SpeechServiceUrl", speech).commit()
            seed("chat" to "猫")
            start()
            val play = container.getChildAt(0).requireViewById<View>(R.id.btnPlayWord)
            assertEquals(View.VISIBLE, play.visibility)
            play.performClick()
            // Playback has started once the audio player singleton holds a media player.
            waitFor { app.tts.AudioPlayer.instance?.mediaPlayer != null }
        } finally {
            SpeechServer.stop()
        }
        // The favourites are replaced with one card whose first language is "la" and the screen is
        // restarted. Its play button is expected to be gone.
        runBlocking { dao.deleteAll() }
        seed("rosa" to "玫瑰", lang1 = "la")
        activity.finish()
        start()
        assertEquals(View.GONE, container.getChildAt(0).requireViewById<View>(R.id.btnPlayWord).visibility)
    }

    @Test
    fun autoPlayButtonTogglesTheStoredSettingAndTheNextCardSpeaks() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        (context.getSystemService(Context.AUDIO_SERVICE) as android.media.AudioManager).setStreamVolume(3, 7, 0)
        val speech = SpeechServer.start()
        try {
            prefs.edit().putString("SpeechServiceUrl", speech).commit()
            seed("chat" to "猫", "chien" to "狗")
            start()
            // The click stores AutoPlayLearnEnabled as true at once and shows a toast. Answering
            // the first card then makes the next one speak, seen as a media player appearing.
            activity.requireViewById<View>(R.id.btnAutoPlay).performClick()
            assertTrue(prefs.getBoolean("AutoPlayLearnEnabled", false))
            assertEquals(activity.getString(R.string.auto_play_is_enabled), ShadowToast.getTextOfLatestToast())
            answer(R.id.btnKnow)
            waitFor { app.tts.AudioPlayer.instance?.mediaPlayer != null }
        } finally {
            SpeechServer.stop()
        }
    }

    @Test
    fun resetProgressAfterConfirmSetsAllProgressToZero() {
        seed("chat" to "猫", "chien" to "狗")
        start()
        answer(R.id.btnKnow)
        waitFor { progress().values.sum() == 1 }
        // Reset asks for confirmation first. The positive button sets the scores back to 0 and the
        // lesson returns to index 0.
        activity.requireViewById<View>(R.id.btnResetProgress).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { progress().values.sum() == 0 && activity.viewModel.currentIndex == 0 }
    }

    /**
     * The lambda assigns the outer var while polling, so the sheet found under its tag is
     * returned. A non-null languageRadioGroup marks its views as created.
     */
    private fun openSheet(): SettingsBottomSheet {
        activity.requireViewById<View>(R.id.btnSettings).performClick()
        var sheet: SettingsBottomSheet? = null
        waitFor {
            sheet = activity.supportFragmentManager.findFragmentByTag(SettingsBottomSheet.TAG) as SettingsBottomSheet?
            sheet?.languageRadioGroup != null
        }
        return sheet!!
    }

    @Test
    fun settingsSheetChangeReloadsTheLessonWithTheNewSettings() {
        seed("chat" to "猫", "chien" to "狗", "maison" to "房子")
        // An empty CardLanguageCode means no card language is chosen before the sheet opens.
        prefs.edit().putString("CardLanguageCode", "").commit()
        start()
        val sheet = openSheet()
        val group = sheet.languageRadioGroup
        assertEquals(3, group.childCount) // default, fr, zh
        val zh = (0 until group.childCount).map { group.getChildAt(it) }
            .first { (it as TextView).text == activity.getString(R.string.lang_zh) }
        zh.performClick()
        // Seek bar positions are offsets: progress 0 stores CardsCount 1 and progress 4 stores
        // RepetitionsCount 5, as the assertions below check.
        sheet.cardsPerLessonSeekBar.progress = 0
        sheet.repetitionsSeekBar.progress = 4
        sheet.dismiss()
        // The seeded rows are fr→zh, yet the reloaded card has "zh" as langCode1, so the chosen
        // language is put first on the card.
        waitFor { activity.cards.size == 1 && activity.cards[0].langCode1 == "zh" }
        assertEquals("zh", prefs.getString("CardLanguageCode", null))
        assertEquals(1, prefs.getInt("CardsCount", 0))
        assertEquals(5, prefs.getInt("RepetitionsCount", 0))
    }

    @Test
    fun unchangedSettingsSheetKeepsTheCardLanguage() {
        seed("chat" to "猫")
        prefs.edit().putString("CardLanguageCode", "zh").commit()
        start()
        val sheet = openSheet()
        // Closing without changes keeps the stored language and writes no CardsCount key.
        sheet.dismiss()
        ShadowLooper.idleMainLooper()
        assertEquals("zh", prefs.getString("CardLanguageCode", null))
        assertFalse(prefs.contains("CardsCount"))
    }

    @Test
    fun backToFavouritesFinishes() {
        seed("chat" to "猫")
        start()
        activity.requireViewById<View>(R.id.btnBackToFragment).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun swipingRightAnswersKnown() {
        seed("chat" to "猫", "chien" to "狗")
        start()
        val card = container.getChildAt(container.childCount - 1)
        // The drag runs from x=10 rightward by half the screen width, e.g. to x=510 on a
        // 1000-pixel screen. It is sent to the top card as down, move and up, and counts as a Know
        // answer.
        val width = activity.resources.displayMetrics.widthPixels.toFloat()
        fun touch(action: Int, x: Float) = card.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, 10f, 0))
        touch(android.view.MotionEvent.ACTION_DOWN, 10f)
        touch(android.view.MotionEvent.ACTION_MOVE, 10f + width / 2)
        touch(android.view.MotionEvent.ACTION_UP, 10f + width / 2)
        waitFor { activity.viewModel.currentIndex == 1 }
        assertEquals(listOf(true), activity.viewModel.answers.map { it.known })
        assertEquals(activity.cards[1].text1, topText())
    }

    @Test
    fun settingsSheetResetAsksThenSetsAllProgressToZero() {
        seed("chat" to "猫", "chien" to "狗")
        start()
        answer(R.id.btnKnow)
        waitFor { progress().values.sum() == 1 }
        // The same reset is reached from the sheet's button. The looper is idled so the confirm
        // dialog exists before its positive button is clicked.
        openSheet().resetProgressButton.performClick()
        ShadowLooper.idleMainLooper()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { progress().values.sum() == 0 && activity.viewModel.currentIndex == 0 }
    }
}
