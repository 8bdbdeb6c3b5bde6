/*
 * End-to-end Robolectric tests of the conversation screen in MainActivity, run against local
 * translation and speech servers. setUp starts both servers and commits their addresses to the
 * default shared preferences, where the code under test reads them. reset clears the static
 * AudioPlayer, both AppPrefs instances and the database, so no state passes between tests.
 * Translation, downloads and database writes finish on other threads, so tests poll with waitFor
 * or playUntil, which sleep and then drain the main looper. The RecyclerView is measured and laid
 * out by hand so that view holders exist to click.
 */
package conversation

import android.content.Context
import android.widget.TextView
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.KeyEvent
import android.view.ViewGroup
import android.media.AudioManager
import android.os.Looper
import app.tts.AppPrefs
import app.tts.AudioPlayer
import app.ui.AudioDownloader
import java.time.Duration
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import text.TextChunker
import android.view.View
import android.widget.EditText
import app.chat.MessageAdapter
import app.chat.MessageHolder
import app.solrono.SolroNo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.recyclerview.widget.RecyclerView
import app.entities.MessageEntity
import free_translator.frzh.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import russian.english.translator.database.AppDatabase
import russian.english.translator.ui.activity.MainActivity
import stubs.server.SpeechServer
import stubs.server.TranslationServer

@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    @Before
    fun setUp() {
        reset()
        // commit writes synchronously, so both addresses are stored before the activity is built;
        // the translation key is read when a request is made, as the retry test shows by removing
        // and restoring it.
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("TranslationServiceUrl", TranslationServer.start())
            .putString("SpeechServiceUrl", SpeechServer.start())
            .commit()
    }

    @After
    fun tearDown() {
        TranslationServer.stop()
        SpeechServer.stop()
        reset()
    }

    private fun reset() {
        // Stopping first ends any playback a test left running before the instance is dropped.
        app.tts.AudioPlayer.instance?.stopPlayback()
        app.tts.AudioPlayer.instance = null
        app.tts.AppPrefs.instance = null
        app.rating.AppPrefs.instance = null
        // The database is closed before its reference is cleared, so the old connection is not
        // left open.
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null
    }

    private fun open() {
        // setup() takes the activity through create, start and resume; the nav_dialog click opens
        // the conversation screen, and each idle lets the queued UI work run.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        ShadowLooper.idleMainLooper()
        activity.findViewById<android.view.View>(R.id.nav_dialog)!!.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun waitFor(done: () -> Boolean) {
        var i = 0
        // At most 200 rounds of 50 ms, about 10 seconds. A timeout does not fail here; the
        // assertions after each call report what went wrong.
        while (i++ < 200 && !done()) {
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        // One more idle runs main-thread work posted by the last change the condition saw.
        ShadowLooper.idleMainLooper()
    }

    private fun dao() = AppDatabase.getInstance(context).messagesDao()

    private val list get() = activity.findViewById<RecyclerView>(R.id.rvMessages)!!
    private val adapter get() = list.adapter as MessageAdapter
    private fun <T : View> view(id: Int) = activity.findViewById<T>(id)!!
    private fun row(position: Int): MessageHolder {
        // Exact 1080 by 1920 specs force a layout pass; without it the RecyclerView binds no
        // holders and the lookup finds none for the position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position) as MessageHolder
    }

    /** The input sheet; the translator's first-run offer may have opened after it. */
    private fun sheet() = ShadowDialog.getShownDialogs().last { it.findViewById<EditText>(R.id.etUserInput) != null }

    /** Types [text] in the open input sheet and presses Enter. */
    private fun typeInSheet(text: String) {
        ShadowLooper.idleMainLooper()
        val input = sheet().findViewById<EditText>(R.id.etUserInput)!!
        input.setText(text)
        // A full down and up pair of Enter key events submits the text, and the idle after it lets
        // the sheet react.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Requires at least one message, so an empty list before the first one arrives does not count
     * as settled.
     */
    private fun settled() = adapter.messages.isNotEmpty() && adapter.messages.none { it.inProgress }

    @Test
    fun openShowsStoredMessagesInOrderWithFooterAndThePair() {
        runBlocking {
            dao().insert(MessageEntity(0, "fr", "zh", "bonjour", "你好", true, true, false, false))
            dao().insert(MessageEntity(0, "zh", "fr", "谢谢", "merci", true, false, false, false))
        }
        open()
        // Two stored messages give three items because the adapter adds one footer row after the
        // messages, so every item count below is one more than the message count.
        waitFor { adapter.itemCount == 3 }
        assertEquals(listOf("bonjour", "谢谢"), adapter.messages.map { it.text })
        assertEquals(3, adapter.itemCount)
        assertEquals(View.GONE, view<View>(R.id.emptyStateContainer).visibility)
        assertEquals(View.VISIBLE, list.visibility)
        // SolroNo with 18 is read here only for the names of the pair's source and target
        // languages, which the header must show.
        val languages = SolroNo(context, 18)
        assertEquals(languages.sourceLanguage.name, view<TextView>(R.id.tvMyLanguageStatic).text.toString())
        assertEquals(languages.targetLanguage.name, view<TextView>(R.id.tvOtherLanguageStatic).text.toString())
    }

    @Test
    fun typedMessagesAreSavedAndTranslatedFromTheirSide() {
        // The other side is Latin, which has no speech input: its mic opens the typing sheet.
        AppPrefs.lazyInit.getInstance(context).prefs.edit().putString("LangCode2", "la").commit()
        open()
        assertEquals(View.VISIBLE, view<View>(R.id.emptyStateContainer).visibility)
        view<View>(R.id.btnKeyboardMy).performClick()
        // Text made only of spaces sends nothing and keeps the sheet open.
        typeInSheet("   ")
        assertTrue(adapter.messages.isEmpty())
        assertTrue(sheet().isShowing)
        typeInSheet("bonjour")
        waitFor { settled() }
        // With Latin on the other side, that side's keyboard button is hidden, and its mic opens
        // the sheet instead, as the next click shows.
        assertEquals(View.GONE, view<View>(R.id.btnKeyboardOther).visibility)
        view<View>(R.id.btnOtherMic).performClick()
        typeInSheet("salve amice")
        waitFor { adapter.messages.size == 2 && settled() }
        val sent = adapter.messages
        assertEquals(listOf("bonjour", "salve amice"), sent.map { it.text })
        // Each message takes its source language from the side it was entered on: fr for mine, la
        // for the other.
        assertEquals(listOf("fr", "la"), sent.map { it.sourceLanguage })
        assertTrue(sent.all { it.translation.isNotEmpty() && !it.isError })
        // The translations are stored as text2, in the same order the list shows them.
        assertEquals(sent.map { it.translation }, runBlocking { dao().getAll() }.map { it.text2 })
        assertEquals(View.GONE, view<View>(R.id.emptyStateContainer).visibility)
    }

    @Test
    fun inputSheetMovesAboveTheKeyboardThatOpensAfterIt() {
        open()
        view<View>(R.id.btnKeyboardMy).performClick()
        ShadowLooper.idleMainLooper()
        val decor = sheet().window!!.decorView
        fun keyboard(height: Int) = decor.dispatchApplyWindowInsets(
            android.view.WindowInsets.Builder().setInsets(android.view.WindowInsets.Type.ime(), android.graphics.Insets.of(0, 0, 0, height)).build())
        // The first insets come before the keyboard is up.
        keyboard(0)
        keyboard(700)
        // The sheet's bottom padding follows the keyboard inset that came after the first, zero
        // one.
        assertEquals(700, decor.paddingBottom)
    }

    @Test
    fun failedTranslationShowsRetryThatTranslatesOnceTheAddressIsSet() {
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val url = prefs.getString("TranslationServiceUrl", null)
        // Without the translation address the request fails; the message is kept with isError set
        // and its retry view shown.
        prefs.edit().remove("TranslationServiceUrl").commit()
        open()
        view<View>(R.id.btnKeyboardMy).performClick()
        typeInSheet("bonjour")
        waitFor { settled() }
        assertTrue(adapter.messages[0].isError)
        assertEquals(View.VISIBLE, row(0).retryView.visibility)
        prefs.edit().putString("TranslationServiceUrl", url).commit()
        row(0).retryView.performClick()
        waitFor { settled() }
        assertFalse(adapter.messages[0].isError)
        assertTrue(adapter.messages[0].translation.isNotEmpty())
    }

    @Test
    fun popupCopiesEditsAndDeletesAndClearEmptiesTheTable() {
        runBlocking {
            dao().insert(MessageEntity(0, "fr", "zh", "bonjour", "你好", true, true, false, false))
            dao().insert(MessageEntity(0, "fr", "zh", "merci", "谢谢", true, true, false, false))
            dao().insert(MessageEntity(0, "fr", "zh", "oui", "是", true, true, false, false))
        }
        open()
        waitFor { adapter.itemCount == 4 }
        // Clicking a row opens a popup window, and the menu item is looked up in the application's
        // latest popup and clicked.
        fun menu(position: Int, item: Int) {
            row(position).itemView.performClick()
            shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(item)!!.performClick()
            ShadowLooper.idleMainLooper()
        }
        menu(0, R.id.menu_copy)
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("bonjour", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Edit opens the sheet filled with the message text. Sending replaces that message in
        // place rather than adding one, both in the list and in row 1 of the table.
        menu(1, R.id.menu_edit)
        ShadowLooper.idleMainLooper()
        assertEquals("merci", sheet().findViewById<EditText>(R.id.etUserInput)!!.text.toString())
        typeInSheet("merci beaucoup")
        waitFor { adapter.messages[1].text == "merci beaucoup" && settled() }
        // The list updates before the database write lands, so the table is polled on its own.
        waitFor { runBlocking { dao().getAll() }[1].text1 == "merci beaucoup" }
        assertEquals("merci beaucoup", runBlocking { dao().getAll() }[1].text1)
        // The first stored message (id 1) is edited in place too.
        menu(0, R.id.menu_edit)
        typeInSheet("bonjour à tous")
        waitFor { runBlocking { dao().getAll() }[0].text1 == "bonjour à tous" }
        assertEquals(listOf("bonjour à tous", "merci beaucoup", "oui"), runBlocking { dao().getAll() }.map { it.text1 })
        // Deleting position 2 removes oui from both the list and the table.
        menu(2, R.id.menu_delete)
        waitFor { runBlocking { dao().getAll() }.size == 2 }
        assertEquals(listOf("bonjour à tous", "merci beaucoup"), adapter.messages.map { it.text })
        assertEquals(listOf("bonjour à tous", "merci beaucoup"), runBlocking { dao().getAll() }.map { it.text1 })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.btnDeleteHistory))!!.performClick()
        waitFor { runBlocking { dao().getAll() }.isEmpty() }
        assertTrue(runBlocking { dao().getAll() }.isEmpty())
        assertEquals(0, adapter.itemCount)
        assertEquals(View.VISIBLE, view<View>(R.id.emptyStateContainer).visibility)
    }

    @Test
    fun speakingOnASideSendsTheFirstResultOrSendsToTheStore() {
        open()
        view<View>(R.id.btnOtherMic).performClick()
        // The mic starts the system speech recognizer for a result, asking for the other side's
        // speech-to-text language code.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.speech.action.RECOGNIZE_SPEECH", started.intent.action)
        assertEquals(SolroNo(context, 18).targetLanguage.speechToTextLangCode, started.intent.getStringExtra("android.speech.extra.LANGUAGE"))
        // Of the two recognition results only the first is sent, with zh as its source because it
        // came from the other side.
        val data = Intent().putStringArrayListExtra("android.speech.extra.RESULTS", arrayListOf("谢谢", "写写"))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        waitFor { settled() }
        assertEquals("谢谢", adapter.messages.single().text)
        assertEquals("zh", adapter.messages.single().sourceLanguage)

        // No recogniser on the device; the store is there.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.tts"))
        // Only the store page resolves, and checkActivities(true) makes starting an intent with no
        // matching activity fail. The recognizer therefore cannot start, and the app shows the
        // install toast and opens the store page instead.
        shadowOf(context.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store"; name = "store.Page" }
        })
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        view<View>(R.id.btnMyMic).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(context.getString(R.string.you_need_to_install_google_for_voice_search), ShadowToast.getTextOfLatestToast())
        assertEquals(store.data, shadowOf(activity).nextStartedActivity.data)
    }

    private val played = ArrayList<DataSource>()
    private val playedAudio = ArrayList<List<Byte>>()

    private fun playAudio(volume: Int) {
        // Runs for each data source a player is given. It records the source and the bytes of the
        // matching cache file, then reports 100 ms of audio with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            synchronized(played) {
                played.add(source)
                // Read as the player opens the file, which playback then deletes.
                context.cacheDir.listFiles()!!.singleOrNull { DataSource.toDataSource(it.absolutePath) == source }?.let { playedAudio.add(it.readBytes().toList()) }
            }
            ShadowMediaPlayer.MediaInfo(100, 0)
        }
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    /** Runs the main looper with its clock moving until [done], so players prepare and complete. */
    private fun playUntil(done: () -> Boolean) {
        var i = 0
        while (i++ < 200 && !done()) {
            Thread.sleep(50)
            // Each round moves the main looper's clock by 100 ms, the length each clip reports, so
            // a chunk can complete and the next one start.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun player() = AudioPlayer.lazyInit.getInstance(context)

    @Test
    fun speakButtonPlaysALongTranslationChunkByChunkInOrder() {
        // Each repeat is 76 characters with its period at index 74, and the trimmed text is 379
        // characters. The first cut falls on the second period at index 150, giving a
        // 151-character chunk. The 227 characters left split the same way into 151 and a final 75,
        // so the text yields three chunks.
        val long = "Bonjour tout le monde, je suis étudiant et je parle français avec mes amis. ".repeat(5)
        val chunks = TextChunker.split(200, long)
        assertTrue(chunks.size > 1 && chunks.all { it.length <= 200 })
        runBlocking { dao().insert(MessageEntity(0, "zh", "fr", "你好", long, true, false, false, false)) }
        playAudio(5)
        open()
        waitFor { adapter.itemCount == 2 }
        val holder = row(0)
        holder.btnPlayTranslation.performClick()
        // The loading indicator shows as soon as the button is pressed, before any audio arrives.
        assertEquals(View.VISIBLE, holder.pbLoadingAudio.visibility)
        val players = LinkedHashSet<android.media.MediaPlayer>()
        // Every MediaPlayer seen while polling is kept, in order. Polling stops once each chunk
        // has been played and the player is no longer playing.
        playUntil { player().mediaPlayer?.let { players.add(it) }; played.size == chunks.size && !player().playing }
        assertEquals(View.GONE, holder.pbLoadingAudio.visibility)
        // Each player got one chunk's audio, in the text's order.
        assertEquals(chunks.map { AudioDownloader.download("fr", it).toList() }, playedAudio)
        assertEquals(chunks.size, played.size)
        // A chunk's player is released once the next chunk plays.
        val finished = players.filter { it !== player().mediaPlayer }
        assertTrue(finished.isNotEmpty() && finished.all { shadowOf(it).state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun failedOrEmptySpeechRestoresTheButtonOrShowsTheToast() {
        runBlocking { dao().insert(MessageEntity(0, "zh", "fr", "你好", "bonjour", true, false, false, false)) }
        playAudio(5)
        open()
        waitFor { adapter.itemCount == 2 }
        // With the speech server down the download fails, yet the button's loading indicator still
        // goes away and nothing plays.
        SpeechServer.stop()
        val holder = row(0)
        holder.btnPlayTranslation.performClick()
        waitFor { holder.pbLoadingAudio.visibility == View.GONE }
        assertEquals(View.GONE, holder.pbLoadingAudio.visibility)
        assertTrue(played.isEmpty())
        // The restarted server's address is stored again before the next request.
        SpeechServer.start().let { url -> AppPrefs.lazyInit.getInstance(context).prefs.edit().putString("SpeechServiceUrl", url).commit() }
        // A voice the service lacks gives no audio.
        player().speak("bonjour", "xx-unknown")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.speech_unavailable), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mutedDeviceShowsTheSoundMutedDialog() {
        // Volume 0 makes the device muted: speaking shows a dialog and sets errorShown, and
        // nothing is played.
        playAudio(0)
        open()
        player().speak("bonjour", "fr")
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && player().errorShown }
        val texts = StringBuilder()
        // The dialog's whole view tree is searched for text, so the check does not depend on which
        // view holds the muted message.
        fun collect(v: View) {
            if (v is TextView) texts.append(v.text).append('\n')
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.contains(context.getString(R.string.sound_is_muted)))
        assertTrue(played.isEmpty())
    }

    @Test
    fun autoPlaySwitchSpeaksNewTranslationsAndLeavingTheScreenStopsSpeech() {
        runBlocking { dao().insert(MessageEntity(0, "zh", "fr", "你好", "bonjour", true, false, false, false)) }
        playAudio(5)
        open()
        waitFor { adapter.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // With one stored message the footer sits at position 1, and it holds the auto-play
        // switch.
        val autoPlay = list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnAutoPlay)!!
        autoPlay.performClick()
        // The first click turns auto-play off, so it starts enabled; the second click turns it
        // back on.
        assertFalse(AppPrefs.lazyInit.getInstance(context).isAutoPlayEnabled())
        autoPlay.performClick()
        assertTrue(AppPrefs.lazyInit.getInstance(context).isAutoPlayEnabled())
        view<View>(R.id.btnKeyboardMy).performClick()
        typeInSheet("bonjour")
        waitFor { adapter.messages.size == 2 && settled() }
        // With auto-play on, the new translation is spoken once without any button press.
        playUntil { played.isNotEmpty() }
        assertEquals(1, played.size)
        // A new call stops the one playing; leaving the screen (the app goes to the background) stops speech.
        val first = player().mediaPlayer
        player().speak("merci beaucoup", "fr")
        assertTrue(first == null || first !== player().mediaPlayer)
        // Pausing and stopping the activity stops speech: the player is marked stopped, its
        // mediaPlayer field is cleared and its queue is emptied.
        controller.pause().stop()
        ShadowLooper.idleMainLooper()
        assertTrue(player().stopped)
        assertEquals(null, player().mediaPlayer)
        assertTrue(player().queue.isEmpty())
        val stopped = player()
        // Destroying the activity also tears down the player: the old object reports not
        // initialized, and the static instance is cleared.
        controller.destroy()
        assertFalse(stopped.isInitialized)
        assertEquals(null, AudioPlayer.instance)
    }
}
