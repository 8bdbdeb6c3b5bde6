/*
 * Robolectric tests of LanguageRepository.getLanguage: what it returns for a code it does not
 * know, and how it resolves the codes AppPrefs keeps in its recent-language list. The second test
 * also checks that changing a returned Language does not reach later lookups.
 */
package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import app.tts.AppPrefs;
import app.tts.StringListTypeToken;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageRepositoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anUnknownCodeStillGivesALanguageWithoutSpeechOrOfflineModel() {
        // An unknown code still yields a Language, not null. Its name falls back to the code
        // itself, every speech and recognition feature is off, and the offline code is empty.
        Language unknown = LanguageRepository.getLanguage(context, "xx");
        assertEquals("xx", unknown.code);
        assertEquals("xx", unknown.name);
        assertFalse(unknown.isTextToSpeechSupported);
        assertFalse(unknown.hasSpeechToText());
        assertEquals(ScriptType.NONE, unknown.textRecognizerLanguage);
        assertEquals("", unknown.offlineLangCode);
    }

    @Test
    public void theRecentListMapsToLanguagesAndMarkingOneLeavesTheTableAsItIs() {
        AppPrefs.instance = null;
        // With both stored codes empty and the default locale German, getTargetLanguage falls back
        // to de and seeds recent_languages as a JSON list, which Gson reads back through
        // StringListTypeToken.
        Locale.setDefault(Locale.GERMAN);
        AppPrefs prefs = AppPrefs.lazyInit.getInstance(context);
        prefs.putString("LangCode1", "");
        prefs.putString("LangCode2", "");
        prefs.getTargetLanguage();
        List<String> codes = new Gson().fromJson(prefs.prefs.getString("recent_languages", ""), new StringListTypeToken().getType());

        List<String> names = new ArrayList<>();
        for (String code : codes) {
            Language language = LanguageRepository.getLanguage(context, code);
            language.isOfflineDownloaded = true;
            names.add(language.name);
        }
        // The names come out in English even though the default locale is German, and they follow
        // the list's order, target before source.
        assertEquals(List.of("German", "English"), names);
        // The loop set the flag on the de Language it got, yet a new lookup reports false, so
        // changes made to a returned Language do not show up in a later lookup.
        assertFalse(LanguageRepository.getLanguage(context, "de").isOfflineDownloaded);
    }
}
