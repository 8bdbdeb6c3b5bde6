package app.ui.actions;

import app.language.Language;

import russian.english.translator.ui.activity.LanguageSelectionActivity;

/**
 * Completion callback for one language. onCanceled and onFailure both post a
 * setLanguageSelected(false) update and then close the translator, so it is closed either way.
 */
public final class LanguageLoadCallback implements com.google.android.gms.tasks.OnCanceledListener, com.google.android.gms.tasks.OnFailureListener {
    public final LanguageSelectionActivity activity;
    public final Language language;
    public final com.google.mlkit.nl.translate.Translator translator;

    public LanguageLoadCallback(LanguageSelectionActivity activity, Language language, com.google.mlkit.nl.translate.Translator translator) {
        this.activity = activity;
        this.language = language;
        this.translator = translator;
    }

    @Override
    public void onCanceled() {
        activity.runOnUiThread(new LanguageUiUpdater(activity, language, 2));
        translator.close();
    }

    @Override
    public void onFailure(Exception exception) {
        activity.runOnUiThread(new LanguageUiUpdater(activity, language, 0));
        translator.close();
    }
}
