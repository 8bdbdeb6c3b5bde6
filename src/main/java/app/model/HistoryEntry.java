package app.model;

import free_translator.frzh.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The text size choices of the settings screen, in sp, stored as a float under "text_size".
 * NORMAL is the size used when none is stored.
 */
public enum HistoryEntry {
    SMALL(16.0f, R.string.text_size_small),
    NORMAL(20.0f, R.string.text_size_normal),
    LARGE(24.0f, R.string.text_size_large),
    EXTRA_LARGE(28.0f, R.string.text_size_extra_large);

    public static final EnumEntries<HistoryEntry> entries = EnumEntriesKt.enumEntries(values());

    public final float textSize;
    public final int labelRes;

    HistoryEntry(float textSize, int labelRes) {
        this.textSize = textSize;
        this.labelRes = labelRes;
    }
}
