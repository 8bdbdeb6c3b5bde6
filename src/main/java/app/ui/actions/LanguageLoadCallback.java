package app.ui.actions;

import app.language.Language;

import russian.english.translator.ui.activity.LanguageSelectionActivity;

/**
 * Completion callback for one language. b() and k() both post a setLanguageSelected(false) update
 * and then close the closeable, so it is closed on both success and failure.
 */
public final class LanguageLoadCallback implements com.google.android.gms.tasks.OnCanceledListener, com.google.android.gms.tasks.OnFailureListener {
    public final LanguageSelectionActivity activity;
    public final Language language;
    public final com.google.mlkit.nl.translate.Translator closeable;

    public LanguageLoadCallback(LanguageSelectionActivity languageSelectionActivity, Language language, com.google.mlkit.nl.translate.Translator closeable) {
        this.activity = languageSelectionActivity;
        this.language = language;
        this.closeable = closeable;
    }

    @Override
    public void onCanceled() {
        activity.runOnUiThread(new LanguageUiUpdater(activity, language, 2));
        closeable.close();
    }

    @Override
    public void onFailure(Exception exception) {
        activity.runOnUiThread(new LanguageUiUpdater(activity, language, 0));
        closeable.close();
    }
}
