/*
 * Holds one language's identifiers for each feature: display name, speech-to-text code, script for
 * text recognition, offline model code and whether that model is downloaded. Equality, hashing and
 * the printed form cover all seven fields, so two entries that differ only in the downloaded flag
 * are unequal.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class Language {

    public final String code;
    public final String name;
    public final boolean isTextToSpeechSupported;
    public final String speechToTextLangCode;
    public final ScriptType textRecognizerLanguage;
    public final String offlineLangCode;
    /**
     * The only mutable field, and it feeds equals and hashCode, so flipping it on an object held
     * in a hash-based collection changes that object's hash.
     */
    public boolean isOfflineDownloaded;

    public Language(String code, String name, boolean isTextToSpeechSupported, String speechToTextLangCode, ScriptType textRecognizerLanguage, String offlineLangCode, boolean isOfflineDownloaded) {
        this.code = code;
        this.name = name;
        this.isTextToSpeechSupported = isTextToSpeechSupported;
        this.speechToTextLangCode = speechToTextLangCode;
        this.textRecognizerLanguage = textRecognizerLanguage;
        this.offlineLangCode = offlineLangCode;
        this.isOfflineDownloaded = isOfflineDownloaded;
    }


    /**
     * An empty code means no speech-to-text; a null code throws NullPointerException here.
     */
    public final boolean hasSpeechToText() {
        return speechToTextLangCode.length() > 0;
    }

    @Override
    public final boolean equals(Object object) {
        Language language;

        if (this == object) return true;
        if (!(object instanceof Language)) return false;
        language = (Language) object;

        // Intrinsics.areEqual treats two nulls as equal and calls equals otherwise.
        if (!Intrinsics.areEqual(this.code, language.code)) return false;
        if (!Intrinsics.areEqual(this.name, language.name)) return false;
        if (this.isTextToSpeechSupported != language.isTextToSpeechSupported) return false;
        if (!Intrinsics.areEqual(this.speechToTextLangCode, language.speechToTextLangCode)) return false;
        // Enum constants are singletons, so an identity comparison is enough.
        if (this.textRecognizerLanguage != language.textRecognizerLanguage) return false;
        if (!Intrinsics.areEqual(this.offlineLangCode, language.offlineLangCode)) return false;
        if (this.isOfflineDownloaded != language.isOfflineDownloaded) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as (fieldHash + result) * 31, with the last one
        // added unmultiplied; the strings and the enum are dereferenced directly, so a null field
        // throws here even though equals accepts it.
        int result = this.code.hashCode() * 31;
        result = (this.name.hashCode() + result) * 31;
        result = (Boolean.hashCode(this.isTextToSpeechSupported) + result) * 31;
        result = (this.speechToTextLangCode.hashCode() + result) * 31;
        result = (this.textRecognizerLanguage.hashCode() + result) * 31;
        result = (this.offlineLangCode.hashCode() + result) * 31;

        result = Boolean.hashCode(this.isOfflineDownloaded) + result;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Language(code=");
        sb.append(this.code); sb.append(", name="); sb.append(this.name); sb.append(", isTextToSpeechSupported="); sb.append(this.isTextToSpeechSupported); sb.append(", speechToTextLangCode="); sb.append(this.speechToTextLangCode); sb.append(", textRecognizerLanguage="); sb.append(this.textRecognizerLanguage); sb.append(", offlineLangCode="); sb.append(this.offlineLangCode); sb.append(", isOfflineDownloaded="); sb.append(this.isOfflineDownloaded); sb.append(')');

        return sb.toString();
    }
}
