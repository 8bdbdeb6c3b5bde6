/*
 * Robolectric tests of AppPrefs: the default and stored language pair, the fallback to the device
 * language, when the premium offer dialog appears, and how theme and text size read back.
 * freshInstall clears the static instance so each test gets a new one from lazyInit.getInstance.
 * Clearing it again mid-test and reopening proves a value came from SharedPreferences rather than
 * from the old object's memory.
 */
package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import app.model.AppTheme;
import app.model.HistoryEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshInstall() {
        AppPrefs.instance = null;
    }

    @Test
    public void languagePairIsFrenchChineseOnAFreshInstallThenTheStoredChoice() {
        AppPrefs prefs = AppPrefs.lazyInit.getInstance(context);
        // On a fresh install the pair is fr to zh before anything is stored.
        assertEquals("fr", prefs.getSourceLanguage());
        assertEquals("zh", prefs.getTargetLanguage());

        prefs.putString("LangCode1", "en");
        prefs.putString("LangCode2", "ja");
        AppPrefs.instance = null;
        AppPrefs reopened = AppPrefs.lazyInit.getInstance(context);
        assertEquals("en", reopened.getSourceLanguage());
        assertEquals("ja", reopened.getTargetLanguage());
    }

    @Test
    public void storedEmptyCodesFallBackToTheDeviceLanguageAndSeedTheRecentList() {
        // Empty stored codes send the target to the device language (de here) and the source to
        // en. The recent list is then seeded target first, giving the JSON text ["de","en"].
        Locale.setDefault(Locale.GERMAN);
        AppPrefs prefs = AppPrefs.lazyInit.getInstance(context);
        prefs.putString("LangCode1", "");
        prefs.putString("LangCode2", "");
        assertEquals("de", prefs.getTargetLanguage());
        assertEquals("en", prefs.getSourceLanguage());
        assertEquals("[\"de\",\"en\"]", prefs.prefs.getString("recent_languages", null));
    }

    @Test
    public void theFirstOfferComesWithTheTenthTranslationThenAgainAfterThreeDays() {
        // Built directly rather than through lazyInit, so this object is not the shared instance.
        AppPrefs offers = new AppPrefs(context, 1);
        // Stops one increment short of the threshold: with a threshold of N this makes N-1 calls,
        // so neither they nor checkAndShowOffer may show a dialog yet.
        for (int i = 1; i < AppPrefs.OFFER_AFTER_TRANSLATIONS; i++) {
            offers.incrementAndCheckOffer();
        }
        offers.checkAndShowOffer();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The increment that reaches the threshold shows the offer at once, titled with
        // premium_offer_title.
        offers.incrementAndCheckOffer();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(free_translator.frzh.R.string.premium_offer_title), shadowOf(first).getTitle().toString());
        // One more increment and a check show nothing new: the latest dialog is still the first,
        // because the interval since the last offer has not passed.
        offers.incrementAndCheckOffer();
        offers.checkAndShowOffer();
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

        // Backdating last_offer_time by exactly OFFER_INTERVAL_MS makes the elapsed time at the
        // next check at least the interval, which is enough for a second dialog.
        long threeDaysAgo = System.currentTimeMillis() - AppPrefs.OFFER_INTERVAL_MS;
        offers.prefs.edit().putLong("last_offer_time", threeDaysAgo).apply();
        offers.checkAndShowOffer();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);

        // After the negative button is pressed and its posted work runs, even a backdated time
        // brings no further dialog, so declining stops the repeats.
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        offers.prefs.edit().putLong("last_offer_time", threeDaysAgo).apply();
        offers.checkAndShowOffer();
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void themeAndTextSizeReadBackAsTheChoicesStored() {
        AppPrefs prefs = AppPrefs.lazyInit.getInstance(context);
        // The theme is stored as the enum name and read with SYSTEM as the default; the text size
        // defaults to NORMAL's size.
        assertEquals(AppTheme.SYSTEM, AppTheme.valueOf(prefs.prefs.getString("app_theme", "SYSTEM")));
        assertEquals(HistoryEntry.NORMAL.textSize, prefs.getTextSize(), 0f);

        prefs.putString("app_theme", AppTheme.DARK.name());
        prefs.prefs.edit().putFloat("text_size", HistoryEntry.LARGE.textSize).apply();
        AppPrefs.instance = null;
        AppPrefs reopened = AppPrefs.lazyInit.getInstance(context);
        AppTheme theme = AppTheme.valueOf(reopened.prefs.getString("app_theme", "SYSTEM"));
        // Ordinal 1 is DARK's position in AppTheme, so this check depends on the enum's order; the
        // next line likewise pins LARGE's text size to 24.
        assertEquals(1, theme.ordinal());
        assertEquals(24f, reopened.getTextSize(), 0f);
    }
}
