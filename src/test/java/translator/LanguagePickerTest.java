/*
 * Drives LanguageSelectionActivity, both when MainActivity opens it through a long press on a
 * language label and when it is built directly from an Intent with language_number or
 * download_mode extras. Tests check the chosen language codes in the default preferences
 * (LangCode1, LangCode2, recent_languages, downloaded_languages), the result code the picker
 * finishes with, and the visibility of row widgets. Rows are found by their label after search()
 * filters the list and row() lays it out. Downloads complete off the main looper, so those checks
 * poll with waitFor.
 */
package translator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import free_translator.frzh.R;
import russian.english.translator.ui.activity.LanguageSelectionActivity;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest extends TranslatorBase {

    /**
     * Builds and resumes the picker with the given extras, then idles so the first list contents
     * are bound before rows are looked up.
     */
    private LanguageSelectionActivity picker(Intent intent) {
        LanguageSelectionActivity picker = Robolectric.buildActivity(LanguageSelectionActivity.class, intent).setup().get();
        idle();
        return picker;
    }

    /**
     * Lays the list out at a fixed size first, because the RecyclerView only creates row views
     * during layout. It returns the first child whose language_name text equals name exactly, or
     * null when no such row was created. Children without a language_name view, such as rows of
     * another type, are passed over.
     */
    private static View row(Activity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.language_recycler_view);
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.language_name);
            if (label != null && label.getText().toString().equals(name)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Setting the text triggers the picker's filtering; idle() lets any filtering it posts finish
     * before the list is read.
     */
    private static void search(Activity picker, String text) {
        ((EditText) picker.findViewById(R.id.search_edit_text)).setText(text);
        idle();
    }

    /**
     * A short tap on the first label is expected to swap the pair in place, starting no activity,
     * so LangCode1 becomes "zh". A long press opens the picker for side 1.
     */
    @Test
    public void labelTapSwapsAndLongPressOpensPickerWhoseChoiceIsShownOnReturn() throws Exception {
        openTranslator();
        view(R.id.tvlang1).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("zh", prefs().getString("LangCode1", null));
        view(R.id.tvlang1).performLongClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("language_number", 0));
        LanguageSelectionActivity picker = picker(intent);
        search(picker, "Germ");
        // Choosing German stores "de" and finishes with RESULT_OK. Robolectric does not deliver
        // the result to MainActivity by itself, so receiveResult hands it over before the label is
        // checked.
        row(picker, "German").performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("de", prefs().getString("LangCode1", null));
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        idle();
        assertEquals("German", ((TextView) view(R.id.tvlang1)).getText().toString());

        // The same flow on the second label passes language_number 2, and the choice is stored
        // under LangCode2.
        view(R.id.tvlang2).performLongClick();
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, second.getIntExtra("language_number", 0));
        LanguageSelectionActivity target = picker(second);
        search(target, "Spanish");
        row(target, "Spanish").performClick();
        assertEquals("es", prefs().getString("LangCode2", null));
    }

    /**
     * The picker is opened without MainActivity, so it works from the default pair. Choosing
     * French for side 2 is expected to move "zh" to side 1 (a swap). Picking French again for side
     * 2 leaves both codes unchanged.
     */
    @Test
    public void choosingTheOtherSidesLanguageSwapsThePairAndTheSameOneKeepsIt() {
        LanguageSelectionActivity picker = picker(new Intent().putExtra("language_number", 2));
        search(picker, "French");
        row(picker, "French").performClick();
        assertEquals("fr", prefs().getString("LangCode2", null));
        assertEquals("zh", prefs().getString("LangCode1", null));
        LanguageSelectionActivity again = picker(new Intent().putExtra("language_number", 2));
        search(again, "French");
        row(again, "French").performClick();
        assertEquals("fr", prefs().getString("LangCode2", null));
        assertEquals("zh", prefs().getString("LangCode1", null));
    }

    /**
     * Six languages are picked in turn. The newest-first list should hold five: Swedish, Polish,
     * Dutch, Italian, Spanish. German, the oldest, is dropped.
     */
    @Test
    public void recentLanguagesKeepTheFiveNewestFirstAndCanBeRemoved() {
        String[] names = {"German", "Spanish", "Italian", "Dutch", "Polish", "Swedish"};
        for (String name : names) {
            LanguageSelectionActivity picker = picker(new Intent().putExtra("language_number", 1));
            search(picker, name);
            row(picker, name).performClick();
        }
        LanguageSelectionActivity picker = picker(new Intent().putExtra("language_number", 1));
        RecyclerView list = picker.findViewById(R.id.language_recycler_view);
        // Called only for its side effect of laying out the list, so the children read below
        // exist.
        row(picker, "Swedish");
        // Child 0 is not a recent language, so the five recent rows occupy children 1 to 5. Child
        // 6 has no language_name view, which shows the recent section ends there.
        assertEquals("Swedish", ((TextView) list.getChildAt(1).findViewById(R.id.language_name)).getText().toString());
        assertEquals("Spanish", ((TextView) list.getChildAt(5).findViewById(R.id.language_name)).getText().toString());
        assertNull(list.getChildAt(6).findViewById(R.id.language_name));
        // The action button on a recent row removes it; the stored list must then no longer
        // mention "sv".
        list.getChildAt(1).findViewById(R.id.action_button).performClick();
        idle();
        assertFalse(prefs().getString("recent_languages", "").contains("sv"));
    }

    /**
     * A query matching no language shows the empty-state layout, and clearing the query hides it
     * again with GONE rather than INVISIBLE.
     */
    @Test
    public void searchThatMatchesNothingShowsTheEmptyState() {
        LanguageSelectionActivity picker = picker(new Intent().putExtra("language_number", 1));
        search(picker, "zzzzqq");
        assertEquals(View.VISIBLE, picker.findViewById(R.id.emptyStateLayout).getVisibility());
        search(picker, "");
        assertEquals(View.GONE, picker.findViewById(R.id.emptyStateLayout).getVisibility());
    }

    /**
     * Back finishes without RESULT_OK and writes no language code, so LangCode1 stays absent.
     */
    @Test
    public void backLeavesThePairUnchanged() {
        LanguageSelectionActivity picker = picker(new Intent().putExtra("language_number", 1));
        picker.findViewById(R.id.btnBack).performClick();
        assertTrue(picker.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertNull(prefs().getString("LangCode1", null));
    }

    /**
     * In download mode the row's action button starts a download. The progress bar shows at once,
     * and the code appears in downloaded_languages once the download completes. Rows are looked up
     * again inside each poll because the list may rebind them.
     */
    @Test
    public void downloadModeDownloadsALanguageAndShowsItDownloaded() throws Exception {
        LanguageSelectionActivity picker = picker(new Intent().putExtra("download_mode", true));
        search(picker, "Korean");
        row(picker, "Korean").findViewById(R.id.action_button).performClick();
        assertEquals(View.VISIBLE, row(picker, "Korean").findViewById(R.id.download_progress).getVisibility());
        assertTrue(waitFor(() -> prefs().getString("downloaded_languages", "").contains("ko")));
        assertTrue(waitFor(() -> row(picker, "Korean") != null
                && row(picker, "Korean").findViewById(R.id.offline_indicator).getVisibility() == View.VISIBLE));
        // Tapping a language that is already downloaded is expected to open a dialog.
        row(picker, "Korean").performClick();
        idle();
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /**
     * Setting DownloadQuestionShowed to false overrides setUp, so opening the translator shows the
     * first-run offer, and showing it sets the flag back to true. Accepting opens the picker with
     * both download_mode and from_home_page set.
     */
    @Test
    public void firstRunOfferOpensDownloadModeWhichDownloadsThePairThenSaysSo() throws Exception {
        prefs().edit().putBoolean("DownloadQuestionShowed", false).commit();
        openTranslator();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prefs().getBoolean("DownloadQuestionShowed", false));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("download_mode", false) && intent.getBooleanExtra("from_home_page", false));
        LanguageSelectionActivity picker = picker(intent);
        assertEquals(picker.getString(R.string.offline_translations), ((TextView) picker.findViewById(R.id.tvLanguageTitle)).getText().toString());
        // Waits until an alert other than the offer appears, which is the ready message shown once
        // the pair is downloaded.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != offer));
        String downloaded = prefs().getString("downloaded_languages", "");
        // Quoted codes are matched so that "fr" or "zh" inside a longer entry does not count.
        assertTrue(downloaded, downloaded.contains("\"fr\"") && downloaded.contains("\"zh\""));
        assertEquals(picker.getString(R.string.offline_prompt_ready), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.VISIBLE, row(picker, "French").findViewById(R.id.offline_indicator).getVisibility());
    }

    /**
     * With no active network the download cannot finish. The progress bar must go away again, no
     * offline indicator is shown, and "th" is not stored.
     */
    @Test
    public void downloadWithoutNetworkReturnsTheRowToItsFormerState() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        LanguageSelectionActivity picker = picker(new Intent().putExtra("download_mode", true));
        search(picker, "Thai");
        row(picker, "Thai").findViewById(R.id.action_button).performClick();
        assertEquals(View.VISIBLE, row(picker, "Thai").findViewById(R.id.download_progress).getVisibility());
        assertTrue(waitFor(() -> row(picker, "Thai").findViewById(R.id.download_progress).getVisibility() != View.VISIBLE));
        assertNotEquals(View.VISIBLE, row(picker, "Thai").findViewById(R.id.offline_indicator).getVisibility());
        assertFalse(prefs().getString("downloaded_languages", "").contains("th"));
    }

    /**
     * With OfflineFileDownloaded set, the settings item opens the picker in download mode without
     * from_home_page. That extra separates this route from the first-run offer.
     */
    @Test
    public void settingsOfflineRowOnceDownloadedOpensDownloadMode() {
        prefs().edit().putBoolean("OfflineFileDownloaded", true).commit();
        activity = Robolectric.buildActivity(russian.english.translator.ui.activity.MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_settings).performClick();
        idle();
        activity.findViewById(R.id.itemOfflineTranslation).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("download_mode", false));
        assertFalse(intent.getBooleanExtra("from_home_page", false));
    }
}
