/*
 * Robolectric tests of the settings screen inside MainActivity. Each test starts the activity,
 * opens settings from the drawer, and then taps rows, picker options or switches. It checks the
 * default preferences file, the labels and switches on screen, the night mode, the text-size view
 * model, the audio player, started intents and stored consent. Singletons for preferences, audio,
 * database, rating and consent are cleared before and after every test. Teardown also restores the
 * follow-system night mode, because that setting is process-wide.
 */
package settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;
import org.robolectric.shadows.ShadowLooper;

import free_translator.frzh.R;
import russian.english.translator.database.AppDatabase;
import russian.english.translator.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Set by openSettings, so it is null until a test calls it or openPicker.
     */
    private MainActivity activity;
    /**
     * Points at the same file the default SharedPreferences use, named after the package plus
     * "_preferences". Tests read and seed settings here directly.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        reset();
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        // AppCompatDelegate's default night mode is static and outlives the activity. Without
        // this, a theme chosen in one test would carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        reset();
    }

    /**
     * Playback is stopped before the player reference is dropped, and the database is closed
     * before its instance is cleared. The next getInstance or lazy init in a test then builds new
     * objects.
     */
    static void reset() {
        app.tts.AppPrefs.instance = null;
        if (app.tts.AudioPlayer.instance != null) app.tts.AudioPlayer.instance.stopPlayback();
        app.tts.AudioPlayer.instance = null;
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
        app.rating.AppPrefs.instance = null;
        ads.admob.ConsentManager.instance = null;
    }

    /**
     * Idling the main looper after setup and after the drawer click lets the fragment transaction
     * commit. The theme row is the proof that the settings view is attached.
     */
    private View openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.nav_settings).performClick();
        ShadowLooper.idleMainLooper();
        View row = activity.findViewById(R.id.itemTheme);
        assertNotNull("settings screen shown", row);
        return row;
    }

    /**
     * The picker opens as a dialog. Its list is measured and laid out by hand, 1000 wide and at
     * most 3000 tall, so the RecyclerView binds its options as children and tests can index them
     * with getChildAt by option position.
     */
    private RecyclerView openPicker(int rowId) {
        openSettings();
        activity.findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.rvItemsPerferences);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void themePickerMarksCurrentStoresAndAppliesChoice() {
        RecyclerView list = openPicker(R.id.itemTheme);
        // Three theme options exist, and before any choice the one at index 2 is marked as
        // current.
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.selectedIndicator).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.selectedIndicator).getVisibility());
        // The label view is taken before the click, so the assert checks that the same view on the
        // settings screen was updated.
        TextView label = activity.findViewById(R.id.tvTheme);
        View dark = list.getChildAt(1);
        // Choosing index 1 must store the string "DARK", switch AppCompat to MODE_NIGHT_YES, and
        // show the DARK label.
        dark.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("DARK", prefs.getString("app_theme", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(activity.getString(app.model.AppTheme.DARK.labelRes), label.getText().toString());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean checked(int id) {
        return ((SwitchCompat) activity.findViewById(id)).isChecked();
    }

    @Test
    public void mainActivityAppliesTheStoredThemeOnStart() {
        // commit() writes synchronously, so the stored theme is in place before the activity
        // starts and applies it.
        prefs.edit().putString("app_theme", "LIGHT").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void textSizePickerStoresSizeLabelAndViewModel() {
        RecyclerView list = openPicker(R.id.itemTextSize);
        // The last option in app.model.HistoryEntry.entries is chosen. Its text size must reach
        // the preferences, the label, the shared TextSizeViewModel and the translator's input and
        // output views.
        app.model.HistoryEntry large = app.model.HistoryEntry.entries.get(app.model.HistoryEntry.entries.size() - 1);
        list.getChildAt(app.model.HistoryEntry.entries.size() - 1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(large.textSize, prefs.getFloat("text_size", 0f), 0.001f);
        assertEquals(activity.getString(large.labelRes), text(R.id.tvTextSize));
        app.history.TextSizeViewModel model = new ViewModelProvider(activity).get(app.history.TextSizeViewModel.class);
        assertEquals(large.textSize, (Float) model.textSize.getValue(), 0.001f);
        View translator = activity.getSupportFragmentManager().findFragmentByTag("translator").getView();
        // The stored size is in sp and TextView.getTextSize returns pixels, so it is converted
        // with the display metrics. For example, 20 sp at a scaled density of 1.5 gives 30 px.
        float px = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, large.textSize, activity.getResources().getDisplayMetrics());
        assertEquals(px, ((TextView) translator.findViewById(R.id.etInput)).getTextSize(), 0.01f);
        assertEquals(px, ((TextView) translator.findViewById(R.id.tvOutput)).getTextSize(), 0.01f);
    }

    @Test
    public void audioSpeedPickerStoresSpeedLabelAndPlaysSample() {
        // Every data source is given a 500 ms duration with no preparation delay, so
        // ShadowMediaPlayer can prepare the sample. A volume of 7 keeps the music stream from
        // counting as muted.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        RecyclerView list = openPicker(R.id.itemPlaySpeed);
        app.model.SpeedOption first = app.model.SpeedOption.entries.get(0);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(first.speed, prefs.getFloat("playSpeed", 0f), 0.001f);
        assertEquals(first.label, text(R.id.tvAudioSpeed));
        // A non-null mediaPlayer on the shared AudioPlayer shows that choosing a speed also
        // started a sample playback.
        assertNotNull(app.tts.AudioPlayer.instance.mediaPlayer);
    }

    @Test
    public void audioSpeedSampleOnMutedDeviceShowsSoundOffDialog() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // With the music stream at 0, choosing a speed must show the sound_is_muted alert instead
        // of playing.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        RecyclerView list = openPicker(R.id.itemPlaySpeed);
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.sound_is_muted), shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void offlineRowDownloadsModelsShowsProgressAndLocksSwitch() throws Exception {
        openSettings();
        activity.findViewById(R.id.itemOfflineTranslation).performClick();
        // The progress row must show right after the click, before any looper idle.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llOfflineTranslateProgress).getVisibility());
        // Polls at most 100 times 50 ms, about five seconds, for the download flag. After that the
        // switch must be checked and disabled and the progress row hidden.
        for (int i = 0; i < 100 && !prefs.getBoolean("OfflineFileDownloaded", false); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(prefs.getBoolean("OfflineFileDownloaded", false));
        SwitchCompat offline = activity.findViewById(R.id.switchOfflineTranslation);
        assertTrue(offline.isChecked());
        assertFalse(offline.isEnabled());
        assertEquals(View.GONE, activity.findViewById(R.id.llOfflineTranslateProgress).getVisibility());
    }

    @Test
    public void switchRowsStoreKeyboardClipboardAndAutoPlaySettings() {
        openSettings();
        // Auto-play is compared with the switch's state before the click, so the test holds
        // whatever the default is. A single click on each of the other two rows must leave its
        // stored flag true.
        boolean autoPlay = checked(R.id.switchDialogAutoPlay);
        activity.findViewById(R.id.itemShowKeyboard).performClick();
        activity.findViewById(R.id.iteamClipboardSearch).performClick();
        activity.findViewById(R.id.itemDialogAutoPlay).performClick();
        assertTrue(prefs.getBoolean("ShowKeyboard", false));
        assertTrue(prefs.getBoolean("ClipboardSearch", false));
        assertEquals(!autoPlay, app.tts.AppPrefs.lazyInit.getInstance(activity).isAutoPlayEnabled());
        assertEquals(!autoPlay, checked(R.id.switchDialogAutoPlay));
    }

    @Test
    public void autoPlaySwitchStoresWhatItShowsAfterAnotherScreenChangedTheSetting() {
        openSettings();
        boolean shown = checked(R.id.switchDialogAutoPlay);
        // The conversation screen's toggle writes the same setting while settings stays built.
        app.tts.AppPrefs.lazyInit.getInstance(activity).setBoolean("AutoPlayEnabled", !shown);
        activity.findViewById(R.id.itemDialogAutoPlay).performClick();
        assertEquals(checked(R.id.switchDialogAutoPlay), app.tts.AppPrefs.lazyInit.getInstance(activity).isAutoPlayEnabled());
    }

    @Test
    public void privacyPolicyOpensTheBrowser() {
        openSettings();
        // The package manager is told to resolve the exact VIEW intent for the privacy URL to a
        // browser activity. The started intent is then checked for that action and URL.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url)));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, info);
        activity.findViewById(R.id.iteamPrivacyPolicy).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(activity.getString(R.string.privacy_policy_url), started.getDataString());
    }

    @Test
    public void privacySettingsRowShowsOptionsFormAndRefreshesConsent() {
        openSettings();
        View row = activity.findViewById(R.id.itemPrivacySettings);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        ShadowLooper.idleMainLooper();
        // Tapping the privacy row must leave consent_status set to "OBTAINED" in the
        // admob_consent_prefs file.
        assertEquals("OBTAINED", activity.getSharedPreferences("admob_consent_prefs", 0).getString("consent_status", null));
    }

    @Test
    public void switchesAndLabelsRestoredAlsoAfterViewRecreated() {
        // Values are stored before the screen opens. The offline flag must show as checked and
        // locked, and a 0.5 speed must show as "0.5x".
        prefs.edit().putBoolean("ClipboardSearch", true).putBoolean("OfflineFileDownloaded", true)
                .putString("app_theme", "DARK").putFloat("playSpeed", 0.5f).commit();
        openSettings();
        assertTrue(checked(R.id.switchClipboardSearch));
        assertTrue(checked(R.id.switchOfflineTranslation));
        assertFalse(activity.findViewById(R.id.switchOfflineTranslation).isEnabled());
        assertEquals("0.5x", text(R.id.tvAudioSpeed));
        activity.findViewById(R.id.itemShowKeyboard).performClick();
        androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
        androidx.fragment.app.Fragment settings = fm.findFragmentByTag("settings");
        // Detaching and reattaching with commitNow destroys and rebuilds the fragment's view.
        // getView then returns the new root, whose switches and theme label must be restored,
        // including the keyboard setting changed just before.
        fm.beginTransaction().detach(settings).commitNow();
        fm.beginTransaction().attach(settings).commitNow();
        ShadowLooper.idleMainLooper();
        View root = settings.getView();
        assertTrue(((SwitchCompat) root.findViewById(R.id.switchShowKeyboard)).isChecked());
        assertTrue(((SwitchCompat) root.findViewById(R.id.switchClipboardSearch)).isChecked());
        assertEquals(activity.getString(app.model.AppTheme.DARK.labelRes), ((TextView) root.findViewById(R.id.tvTheme)).getText().toString());
    }

    @Test
    public void backLeavesTheSettingsScreen() {
        openSettings();
        // Back must return the activity's current tag to "translator" and leave the settings
        // fragment hidden rather than removed.
        activity.findViewById(R.id.btnBack).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("translator", activity.currentTag);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("settings").isHidden());
    }

    @Test
    public void offlineAndSpeedRowsHiddenWhenTheLanguagesLackThem() {
        // With this language pair stored, the offline translation and playback speed rows must be
        // GONE.
        prefs.edit().putString("LangCode1", "la").putString("LangCode2", "ne").commit();
        openSettings();
        assertEquals(View.GONE, activity.findViewById(R.id.itemOfflineTranslation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.itemPlaySpeed).getVisibility());
    }
}
