/*
 * Holds one word-level translation with value equality over all five fields.
 */
package model;

import java.util.Objects;

/**
 * One row of the word list: a single translation of the input. The translator fills in input,
 * languages and isSpeakable from the whole result before showing the list.
 */
public final class WordTranslation {
    public String sourceLang;
    public String targetLang;
    public String input;
    /**
     * The only final field; the other four can be changed after construction.
     */
    public final String output;
    public boolean isSpeakable;

    public WordTranslation(String sourceLang, String targetLang, String input, String output, boolean isSpeakable) {
        this.sourceLang = sourceLang;
        this.targetLang = targetLang;
        this.input = input;
        this.output = output;
        this.isSpeakable = isSpeakable;
    }

    /**
     * Compares every field, including the four that can change, so changing one after a
     * WordTranslation is put in a HashSet or used as a HashMap key leaves it filed under its old
     * hash.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof WordTranslation)) return false;
        WordTranslation other = (WordTranslation) object;
        return isSpeakable == other.isSpeakable && Objects.equals(sourceLang, other.sourceLang)
                && Objects.equals(targetLang, other.targetLang) && Objects.equals(input, other.input)
                && Objects.equals(output, other.output);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal objects give equal hashes.
        return Objects.hash(sourceLang, targetLang, input, output, isSpeakable);
    }

    @Override
    public String toString() {
        return "WordTranslation(sourceLang=" + sourceLang + ", targetLang=" + targetLang + ", input=" + input
                + ", output=" + output + ", isSpeakable=" + isSpeakable + ')';
    }
}
