package model;

import java.util.List;
import java.util.Objects;

/**
 * One translation: the two language codes, the input text, the whole output, and the word-level
 * alternatives (empty for a plain text result). The history table stores these as langCode1,
 * langCode2, text1, text2 and words.
 */
public final class TranslationSettings {
    public final String sourceLang;
    public final String targetLang;
    public final String input;
    public final String output;
    public final List<WordTranslation> translations;

    public TranslationSettings(String sourceLang, String targetLang, String input, String output, List<WordTranslation> translations) {
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.input = input;
        this.output = output;
        this.translations = translations;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof TranslationSettings)) return false;
        TranslationSettings other = (TranslationSettings) object;
        return Objects.equals(sourceLang, other.sourceLang) && Objects.equals(targetLang, other.targetLang)
                && Objects.equals(input, other.input) && Objects.equals(output, other.output)
                && Objects.equals(translations, other.translations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceLang, targetLang, input, output, translations);
    }

    @Override
    public String toString() {
        return "TranslationSettings(sourceLang=" + sourceLang + ", targetLang=" + targetLang + ", input=" + input
                + ", output=" + output + ", translations=" + translations + ')';
    }
}
