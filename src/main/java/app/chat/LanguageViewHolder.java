package app.chat;

import a2.n1_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import b9.Intrinsics;
import free_translator.frzh.R;

/**
 * Row for one language: its name, an offline indicator, an action button and a download progress
 * bar. All are looked up once here, so binding reuses them without searching the view tree again.
 */
public final class LanguageViewHolder extends n1_2 {

    public final ImageView actionButton;

    public final ProgressBar downloadProgress;

    public final TextView languageName;

    public final ImageView offlineIndicator;


    public LanguageViewHolder(View view) {
        super(view);
        View nameView = view.findViewById(R.id.language_name);
        Intrinsics.d(nameView, "findViewById(...)");
        this.languageName = (TextView) nameView;
        View offlineView = view.findViewById(R.id.offline_indicator);
        Intrinsics.d(offlineView, "findViewById(...)");
        this.offlineIndicator = (ImageView) offlineView;
        View actionView = view.findViewById(R.id.action_button);
        Intrinsics.d(actionView, "findViewById(...)");
        this.actionButton = (ImageView) actionView;
        View progressView = view.findViewById(R.id.download_progress);
        Intrinsics.d(progressView, "findViewById(...)");
        this.downloadProgress = (ProgressBar) progressView;
    }
}
