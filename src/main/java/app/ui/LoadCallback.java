/*
 * Ends a model download attempt that was cancelled or failed. Both paths hide the handler's
 * loading container, then call onDownloadFinished with the language pair given at construction, so
 * cancellation and failure lead to the same handler call.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import app.language.Language;

import offline.TranslationHandler;

public final class LoadCallback implements OnCanceledListener, OnFailureListener {
    public final TranslationHandler handler;
    public final Language sourceLanguage;
    public final Language targetLanguage;

    public LoadCallback(TranslationHandler handler, Language sourceLanguage, Language targetLanguage) {
        this.handler = handler;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public void onCanceled() {
        TranslationHandler handler = this.handler;
        LinearLayout loadingContainer = handler.loadingContainer;
        // The container may be null; GONE takes no layout space.
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.GONE);
        }
        // The stored pair tells the handler which source and target download has ended, whatever
        // the outcome.
        handler.onDownloadFinished(this.sourceLanguage, this.targetLanguage);
    }

    @Override
    public void onFailure(Exception exception) {
        TranslationHandler handler = this.handler;
        LinearLayout loadingContainer = handler.loadingContainer;
        // Same null guard as in onCanceled, since the handler's container may be unset.
        if (loadingContainer != null) {
            loadingContainer.setVisibility(View.GONE);
        }
        handler.onDownloadFinished(this.sourceLanguage, this.targetLanguage);
    }
}
