/*
 * Exercises the translator screen's buttons and start-up settings on top of TranslatorBase: full
 * screen, speech playback, copy, the premium offer, keyboard and clipboard on start, surviving
 * recreation, and the drawer. Each test opens the screen with openTranslator(), usually translates
 * a phrase with translate(), then performs clicks and checks views, toasts, dialogs, started
 * intents, preferences or the AudioPlayer singleton. Work that completes off the main looper is
 * awaited with waitFor. Expected outputs such as "谢谢" for "merci" are the translations the test
 * server is expected to return.
 */
package translator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.tts.AudioPlayer;
import free_translator.frzh.R;
import russian.english.translator.ui.activity.FullscreenTextActivity;
import stubs.server.SpeechServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorActionsTest extends TranslatorBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void fullScreenShowsTheOutputAndItsCloseButtonFinishes() throws Exception {
        openTranslator();
        translate("Je suis étudiant.");
        view(R.id.btnFullScreen).performClick();
        // The started intent is not launched automatically, so it is used to build
        // FullscreenTextActivity by hand.
        FullscreenTextActivity screen = Robolectric.buildActivity(FullscreenTextActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("我是学生。", ((TextView) screen.findViewById(R.id.tvFullscreenText)).getText().toString());
        screen.findViewById(R.id.btnClose).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void playButtonsSpeakInputOutputAndAWordWithTheSpinnerUntilTheAudioArrives() throws Exception {
        // ShadowMediaPlayer needs media info for a data source before it can prepare. Every source
        // is given a 60000 ms length and 0 ms delay, so playback can start and isPlaying() becomes
        // true.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // The speech address is stored before the screen is opened so the app reads it from the
        // start. The finally block stops the server even when an assertion fails.
        prefs().edit().putString("SpeechServiceUrl", SpeechServer.start()).commit();
        try {
            openTranslator();
            translate("Je suis étudiant.");
            playsWithTheSpinnerUntilTheAudioArrives(view(R.id.btnPlayInput), view(R.id.pbLoadingAudioInput));
            playsWithTheSpinnerUntilTheAudioArrives(view(R.id.btnPlayOutput), view(R.id.pbLoadingAudioOutput));
            // "temps" yields two word entries, and the second row's own play button and spinner
            // are checked the same way.
            translate("temps");
            androidx.recyclerview.widget.RecyclerView words = view(R.id.rvWords);
            assertTrue(waitFor(() -> words.getAdapter() != null && words.getAdapter().getItemCount() == 2));
            layOut(words);
            View word = words.getChildAt(1);
            playsWithTheSpinnerUntilTheAudioArrives(word.findViewById(R.id.btnPlayWord), word.findViewById(R.id.pbLoadingAudio));
            // No toast means none of the three playbacks reported an error.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            SpeechServer.stop();
        }
    }

    /**
     * Keeps the player that existed before the click, so only a new player counts as the one
     * started by this click. The spinner must be visible right after the click, before any idling,
     * and GONE once that player is playing.
     */
    private static void playsWithTheSpinnerUntilTheAudioArrives(View button, View spinner) throws InterruptedException {
        android.media.MediaPlayer before = AudioPlayer.instance == null ? null : AudioPlayer.instance.mediaPlayer;
        button.performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertTrue(waitFor(() -> AudioPlayer.instance.mediaPlayer != null && AudioPlayer.instance.mediaPlayer != before
                && AudioPlayer.instance.mediaPlayer.isPlaying()));
        assertEquals(View.GONE, spinner.getVisibility());
    }

    /**
     * setUp stores no speech address, so the first click cannot fetch audio. Once the spinner is
     * gone, the button must show its volume icon again and no player exists.
     */
    @Test
    public void playWithoutTheServiceRestoresTheButtonAndWithoutAudioToasts() throws Exception {
        openTranslator();
        translate("merci");
        FloatingActionButton play = view(R.id.btnPlayInput);
        play.performClick();
        assertTrue(waitFor(() -> view(R.id.pbLoadingAudioInput).getVisibility() == View.GONE));
        assertEquals(R.drawable.solar_volume_2, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertNull(AudioPlayer.instance.mediaPlayer);
        prefs().edit().putString("SpeechServiceUrl", url).commit(); // a server that has no speech
        play.performClick();
        assertTrue(waitFor(() -> context.getString(R.string.speech_unavailable).equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void copyInputFillsTheClipboard() throws Exception {
        openTranslator();
        translate("merci");
        view(R.id.btnCopyInput).performClick();
        assertEquals("merci", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(context.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The stored count starts two below OFFER_AFTER_TRANSLATIONS. The first translation brings it
     * one short, with no dialog, and the second reaches the threshold and shows the offer. Its
     * positive button opens a link ending in id=free_translator.all.
     */
    @Test
    public void premiumOfferComesWithTheTenthTranslationAndOnReturnThreeDaysLater() throws Exception {
        SharedPreferences offers = context.getSharedPreferences("premium_offer_prefs", Context.MODE_PRIVATE);
        offers.edit().putInt("translation_count", app.tts.AppPrefs.OFFER_AFTER_TRANSLATIONS - 2).commit();
        openTranslator();
        translate("merci");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        translate("bonjour");
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.premium_offer_title), shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=free_translator.all"));
        // Moving last_offer_time back by one full OFFER_INTERVAL_MS makes the interval already
        // elapsed. A pause and resume then shows a new dialog with the same title.
        offers.edit().putLong("last_offer_time", System.currentTimeMillis() - app.tts.AppPrefs.OFFER_INTERVAL_MS).commit();
        controller.pause().resume();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(offer, again);
        assertEquals(shadowOf(offer).getTitle(), shadowOf(again).getTitle());
    }

    @Test
    public void keyboardOpensOnStartOnlyWhenTheSettingIsOn() throws Exception {
        InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        openTranslator();
        // The 300 ms of looper time lets any delayed request to show the keyboard run before the
        // check.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        prefs().edit().putBoolean("ShowKeyboard", true).commit();
        openTranslator();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(view(R.id.etInput).hasFocus());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    @Test
    public void clipboardTextIsTranslatedOnStartOnlyWhenTheSettingIsOn() throws Exception {
        // The clipboard is filled before either open. The first open, with the setting off, leaves
        // the input empty. The second, with ClipboardSearch on, copies "bonjour" in and translates
        // it.
        clipboard().setPrimaryClip(ClipData.newPlainText("x", "bonjour"));
        openTranslator();
        assertEquals("", ((EditText) view(R.id.etInput)).getText().toString());
        prefs().edit().putBoolean("ClipboardSearch", true).commit();
        openTranslator();
        assertEquals("bonjour", ((EditText) view(R.id.etInput)).getText().toString());
        assertTrue(waitFor(() -> output().equals("你好")));
    }

    @Test
    public void theLastResultSurvivesRecreationWithoutASecondHistoryRow() throws Exception {
        openTranslator();
        translate("merci");
        assertTrue(waitFor(() -> count("history") == 1));
        // recreate() replaces the activity, so the field is refreshed from the controller. The
        // restored output must not be saved again.
        controller.recreate();
        activity = controller.get();
        idle();
        assertEquals("谢谢", output());
        assertEquals(View.VISIBLE, view(R.id.btnCopyOutput).getVisibility());
        // The real pause and the second idle give a late history insert time to happen before the
        // count is checked again.
        Thread.sleep(300);
        idle();
        assertEquals(1, count("history"));
    }

    @Test
    public void menuButtonOpensTheDrawer() throws Exception {
        openTranslator();
        // The drawer is the first view of the activity's binding.
        DrawerLayout drawer = (DrawerLayout) activity.binding.first;
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        view(R.id.btnHideShowBottomBar).performClick();
        // Robolectric never draws, and the drawer slides open in computeScroll, which drawing calls.
        View window = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // Each frame advances the looper by 16 ms and draws the window, for at most 60 frames,
        // stopping as soon as the drawer reports open.
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            window.draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
