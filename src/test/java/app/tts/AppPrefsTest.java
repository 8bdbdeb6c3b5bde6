package app.tts;

import static org.junit.Assert.assertEquals;

import android.content.Context;



import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        assertEquals("fr", prefs.getSourceLanguage());
        assertEquals("zh", prefs.getTargetLanguage());

        prefs.setString("LangCode1", "en");
        prefs.setString("LangCode2", "ja");
        AppPrefs.instance = null;
        AppPrefs reopened = AppPrefs.lazyInit.getInstance(context);
        assertEquals("en", reopened.getSourceLanguage());
        assertEquals("ja", reopened.getTargetLanguage());
    }

    @Test
    public void storedEmptyCodesFallBackToTheDeviceLanguageAndSeedTheRecentList() {
        Locale.setDefault(Locale.GERMAN);
        AppPrefs prefs = AppPrefs.lazyInit.getInstance(context);
        prefs.setString("LangCode1", "");
        prefs.setString("LangCode2", "");
        assertEquals("de", prefs.getTargetLanguage());
        assertEquals("en", prefs.getSourceLanguage());
        assertEquals("[\"de\",\"en\"]", prefs.prefs.getString("recent_languages", null));
    }
}
