package app.language;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The languages the app offers: code, name, text-to-speech support, speech-to-text code (empty
 * for none), the script text recognition reads, and the ML Kit offline model code (empty when no
 * offline model exists). Lookups hand out fresh copies, so marking one as downloaded leaves the
 * table as it is.
 */
public final class LanguageRepository {

    public static final List<Language> languages = Arrays.asList(
            language("ar", "Arabic", true, "ar-SA", ScriptType.NONE, "ar"),
            language("zh", "Chinese", true, "zh-CN", ScriptType.CHINESE, "zh"),
            language("nl", "Dutch", true, "nl-NL", ScriptType.LATIN, "nl"),
            language("en", "English", true, "en-US", ScriptType.LATIN, "en"),
            language("fr", "French", true, "fr-FR", ScriptType.LATIN, "fr"),
            language("de", "German", true, "de-DE", ScriptType.LATIN, "de"),
            language("el", "Greek", true, "el-GR", ScriptType.NONE, "el"),
            language("he", "Hebrew", false, "he-IL", ScriptType.NONE, "he"),
            language("hi", "Hindi", true, "hi-IN", ScriptType.DEVANAGARI, "hi"),
            language("id", "Indonesian", true, "id-ID", ScriptType.LATIN, "id"),
            language("it", "Italian", true, "it-IT", ScriptType.LATIN, "it"),
            language("ja", "Japanese", true, "ja-JP", ScriptType.JAPANESE, "ja"),
            language("ko", "Korean", true, "ko-KR", ScriptType.KOREAN, "ko"),
            language("la", "Latin", false, "", ScriptType.LATIN, ""),
            language("mr", "Marathi", false, "mr-IN", ScriptType.DEVANAGARI, "mr"),
            language("ne", "Nepali", false, "ne-NP", ScriptType.DEVANAGARI, ""),
            language("pl", "Polish", true, "pl-PL", ScriptType.LATIN, "pl"),
            language("pt", "Portuguese", true, "pt-PT", ScriptType.LATIN, "pt"),
            language("ru", "Russian", true, "ru-RU", ScriptType.NONE, "ru"),
            language("es", "Spanish", true, "es-ES", ScriptType.LATIN, "es"),
            language("sv", "Swedish", true, "sv-SE", ScriptType.LATIN, "sv"),
            language("th", "Thai", true, "th-TH", ScriptType.NONE, "th"),
            language("tr", "Turkish", true, "tr-TR", ScriptType.LATIN, "tr"),
            language("uk", "Ukrainian", true, "uk-UA", ScriptType.NONE, "uk"),
            language("vi", "Vietnamese", true, "vi-VN", ScriptType.LATIN, "vi")
    );

    private LanguageRepository() {
    }

    private static Language language(String code, String name, boolean tts, String sttCode, ScriptType script, String offlineCode) {
        return new Language(code, name, tts, sttCode, script, offlineCode, false);
    }

    private static Language copy(Language language) {
        return new Language(language.code, language.name, language.isTextToSpeechSupported, language.speechToTextLangCode,
                language.textRecognizerLanguage, language.offlineLangCode, language.isOfflineDownloaded);
    }

    /**
     * The language with this code. A code the table lacks (stored by an older version) gives a
     * language named by its code, without speech, script or offline model, so it still shows.
     */
    public static Language getLanguage(Context context, String code) {
        for (Language language : languages) {
            if (language.code.equals(code)) {
                return copy(language);
            }
        }
        return new Language(code, code, false, "", ScriptType.NONE, "", false);
    }

    public static List<Language> getAllLanguages(Context context) {
        ArrayList<Language> all = new ArrayList<>(languages.size());
        for (Language language : languages) {
            all.add(copy(language));
        }
        return all;
    }
}
