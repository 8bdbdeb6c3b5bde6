/*
 * Caches the views of one language row, found once at creation, so binding can show the name,
 * offline state, action button and download progress without new lookups. Each lookup is checked,
 * so a layout missing any of these views fails as soon as the holder is built.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import free_translator.frzh.R;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {

    public final ImageView actionButton;

    public final ProgressBar downloadProgress;

    public final TextView languageName;

    public final ImageView offlineIndicator;


    /**
     * Lookups run in field order, so the first missing id throws before the later fields are set.
     */
    public LanguageViewHolder(View view) {
        super(view);
        View nameView = view.findViewById(R.id.language_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.languageName = (TextView) nameView;
        View offlineView = view.findViewById(R.id.offline_indicator);
        Intrinsics.checkNotNullExpressionValue(offlineView, "findViewById(...)");
        this.offlineIndicator = (ImageView) offlineView;
        View actionView = view.findViewById(R.id.action_button);
        Intrinsics.checkNotNullExpressionValue(actionView, "findViewById(...)");
        this.actionButton = (ImageView) actionView;
        View progressView = view.findViewById(R.id.download_progress);
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        this.downloadProgress = (ProgressBar) progressView;
    }
}
