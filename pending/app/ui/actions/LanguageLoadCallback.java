package app.ui.actions;

import app.language.Language;

import russian.english.translator.ui.activity.LanguageSelectionActivity;

/**
 * Completion callback for one language. b() and k() both post a setLanguageSelected(false) update
 * and then close the closeable, so it is closed on both success and failure.
 */
public final class LanguageLoadCallback implements w5.d_2, w5.b_2 {
    public final LanguageSelectionActivity activity;
    public final Language language;
    public final c8.b_2 closeable;

    public LanguageLoadCallback(LanguageSelectionActivity languageSelectionActivity, Language language, c8.b_2 closeable) {
        this.activity = languageSelectionActivity;
        this.language = language;
        this.closeable = closeable;
    }

    @Override
    public void b() {
        activity.runOnUiThread(new LanguageUiUpdater(activity, language, 2));
        closeable.close();
    }

    @Override
    public void k(Exception exception) {
        activity.runOnUiThread(new LanguageUiUpdater(activity, language, 0));
        closeable.close();
    }
}
