package app.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free_translator.frzh.R;

/**
 * Caches the views of one chat message row. Every cast must match the view type in the layout.
 */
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
     * Raw screen coordinates of the last ACTION_DOWN, written by TouchTracker.
     */
    public int touchX;
    public int touchY;

    public MessageHolder(MessageAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.messageContainer);
        this.messageContainer = (LinearLayout) findViewById;

        View findViewById2 = view.findViewById(R.id.tvMessage);
        this.originalText = (TextView) findViewById2;

        View findViewById3 = view.findViewById(R.id.tvTranslation);
        this.translatedText = (TextView) findViewById3;

        View findViewById4 = view.findViewById(R.id.pbLoadingTranslation);
        this.loadingView = (ProgressBar) findViewById4;

        View findViewById5 = view.findViewById(R.id.linlayTryTranslateAgain);
        this.retryView = (LinearLayout) findViewById5;

        View findViewById6 = view.findViewById(R.id.btnPlayTranslation);
        this.btnPlayTranslation = (ImageButton) findViewById6;

        View findViewById7 = view.findViewById(R.id.pbLoadingAudio);
        this.pbLoadingAudio = (ProgressBar) findViewById7;
    }
}
