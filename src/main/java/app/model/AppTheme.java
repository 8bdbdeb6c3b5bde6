package app.model;

import free_translator.frzh.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The app theme stored by name under "app_theme". The order is the night-mode mapping: LIGHT is
 * MODE_NIGHT_NO, DARK MODE_NIGHT_YES, SYSTEM follows the system.
 */
public enum AppTheme {
    LIGHT(R.string.theme_light),
    DARK(R.string.theme_dark),
    SYSTEM(R.string.theme_system);

    public static final EnumEntries<AppTheme> entries = EnumEntriesKt.enumEntries(values());

    public final int labelRes;

    AppTheme(int labelRes) {
        this.labelRes = labelRes;
    }
}
