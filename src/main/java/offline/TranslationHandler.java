package offline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import app.language.Language;
import app.solrono.SolroNo;
import app.tts.AppPrefs;
import app.ui.CallbackAdapter;
import app.ui.CallbackLambda;
import app.ui.CheckedChangeListener;
import app.ui.LoadCallback;

import russian.english.translator.ui.activity.LanguageSelectionActivity;

/**
 * Downloads the offline translation models of the current language pair. While it runs the
 * progress row (may be null) shows; when the models are there, both languages join
 * downloaded_languages, OfflineFileDownloaded is stored and the offline switch (may be null) is
 * locked on.
 */
public final class TranslationHandler {
    public final Activity activity;
    /** The progress row; CallbackLambda reads it as loadingLayout. */
    public final LinearLayout loadingContainer;
    public final SwitchCompat offlineSwitch;
    /** The language manager (SolroNo kind 18) that stores the downloaded languages. */
    public final SolroNo languageManager;
    public final AppPrefs prefs;

    public TranslationHandler(Activity activity, LinearLayout loadingContainer, SwitchCompat offlineSwitch) {
        this.activity = activity;
        this.loadingContainer = loadingContainer;
        this.offlineSwitch = offlineSwitch;
        this.languageManager = new SolroNo(activity, 18);
        this.prefs = AppPrefs.lazyInit.getInstance(activity);
    }

    public LinearLayout getLoadingLayout() {
        return loadingContainer;
    }

    /** Downloads the models of the pair the translator shows now. */
    public void startDownload() {
        prepareTranslation(languageManager.getSourceLanguage(), languageManager.getTargetLanguage());
    }

    /**
     * Starts the model download of one pair. Success goes to CallbackLambda kind 0; failure and
     * cancelling go to LoadCallback.
     */
    public void prepareTranslation(Language sourceLanguage, Language targetLanguage) {
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.VISIBLE);
        }
        Translator translator = Translation.getClient(new TranslatorOptions.Builder()
                .setSourceLanguage(sourceLanguage.offlineLangCode)
                .setTargetLanguage(targetLanguage.offlineLangCode)
                .build());
        CallbackLambda onDownloaded = new CallbackLambda(this, sourceLanguage, targetLanguage, 0);
        LoadCallback onStopped = new LoadCallback(this, sourceLanguage, targetLanguage);
        Task<Void> download = translator.downloadModelIfNeeded();
        download.addOnSuccessListener(activity, new CallbackAdapter(2, onDownloaded));
        download.addOnFailureListener(activity, onStopped);
        download.addOnCanceledListener(activity, onStopped);
    }

    /** After a failed or cancelled download: the switch shows again whether the models are there. */
    public void onDownloadFinished(Language sourceLanguage, Language targetLanguage) {
        refreshUi();
    }

    /**
     * The models are already there: the switch shows it, and the language picker opens in download
     * mode, listing the downloaded languages and offering the others.
     */
    public void showDownloaded() {
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.GONE);
        }
        refreshUi();
        activity.startActivity(new Intent(activity, LanguageSelectionActivity.class).putExtra("download_mode", true));
    }

    /** Locks the offline switch on once the models are downloaded, else leaves it off and free. */
    public void refreshUi() {
        if (offlineSwitch == null) {
            return;
        }
        if (prefs.prefs.getBoolean("OfflineFileDownloaded", false)) {
            offlineSwitch.setOnCheckedChangeListener(null);
            offlineSwitch.setChecked(true);
            offlineSwitch.setEnabled(false);
            offlineSwitch.setOnCheckedChangeListener(new CheckedChangeListener());
        } else {
            offlineSwitch.setChecked(false);
        }
    }
}
