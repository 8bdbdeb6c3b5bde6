/*
 * Holds the views of one chat message row: the original and translated texts, the translation
 * loading and retry views, and the play button with its audio progress bar, plus the owning
 * adapter.
 */
package app.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free_translator.frzh.R;

public final class MessageHolder extends RecyclerView.ViewHolder {
    public final LinearLayout messageContainer;
    public final TextView originalText;
    public final TextView translatedText;
    public final ProgressBar loadingView;
    public final LinearLayout retryView;
    public final ImageButton btnPlayTranslation;
    public final ProgressBar pbLoadingAudio;
    public final MessageAdapter adapter;
    /**
     * Raw screen coordinates of the last finger-down on this row, written by TouchTracker with
     * kind 0 and kept until the next press.
     */
    public int touchX;
    public int touchY;

    public MessageHolder(MessageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.messageContainer = view.findViewById(R.id.messageContainer);
        this.originalText = view.findViewById(R.id.tvMessage);
        this.translatedText = view.findViewById(R.id.tvTranslation);
        this.loadingView = view.findViewById(R.id.pbLoadingTranslation);
        this.retryView = view.findViewById(R.id.linlayTryTranslateAgain);
        this.btnPlayTranslation = view.findViewById(R.id.btnPlayTranslation);
        this.pbLoadingAudio = view.findViewById(R.id.pbLoadingAudio);
    }
}
