package app.model;

import free_translator.frzh.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The speech speed choices, stored as a float under "playSpeed". Each has its label and a short
 * sample clip that plays when it is chosen.
 */
public enum SpeedOption {
    SLOWEST(0.5f, "0.5x", R.raw.speed_0_5),
    SLOW(0.75f, "0.75x", R.raw.speed_0_75),
    NORMAL(1.0f, "1x", R.raw.speed_1_0),
    FAST(1.25f, "1.25x", R.raw.speed_1_25),
    FASTEST(1.5f, "1.5x", R.raw.speed_1_5);

    public static final EnumEntries<SpeedOption> entries = EnumEntriesKt.enumEntries(values());

    public final float speed;
    public final String label;
    public final int resId;

    SpeedOption(float speed, String label, int resId) {
        this.speed = speed;
        this.label = label;
        this.resId = resId;
    }
}
