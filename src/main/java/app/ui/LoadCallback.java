package app.ui;

import android.widget.LinearLayout;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import app.language.Language;

import offline.TranslationHandler;

/**
 * Cancel and failure are handled the same: the loading view is hidden and the download is reported
 * finished for the language pair.
 */
public final class LoadCallback implements OnCanceledListener, OnFailureListener {
    public final TranslationHandler handler;
    public final Language sourceLanguage;
    public final Language targetLanguage;

    public LoadCallback(TranslationHandler translationHandler, Language language, Language language2) {
        this.handler = translationHandler;
        this.sourceLanguage = language;
        this.targetLanguage = language2;
    }

    @Override
    public void onCanceled() {
        TranslationHandler this$0 = this.handler;
        LinearLayout loadingContainer = (LinearLayout) this$0.loadingContainer;
        // The container may be null; 8 is View.GONE, so it takes no layout space.
        if (loadingContainer != null) {
            loadingContainer.setVisibility(8);
        }
        // Called on failure too, so this call alone does not mean the download succeeded.
        this$0.onDownloadFinished(this.sourceLanguage, this.targetLanguage);
    }

    @Override
    public void onFailure(Exception exception) {
        TranslationHandler this$0 = this.handler;
        LinearLayout loadingContainer = (LinearLayout) this$0.loadingContainer;
        if (loadingContainer != null) {
            loadingContainer.setVisibility(8);
        }
        this$0.onDownloadFinished(this.sourceLanguage, this.targetLanguage);
    }
}
