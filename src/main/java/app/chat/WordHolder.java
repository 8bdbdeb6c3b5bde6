/*
 * Holds the views of one word row and keeps the WordAdapter, so listeners built from the holder
 * reach its handlers and text size.
 */
package app.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free_translator.frzh.R;

public final class WordHolder extends RecyclerView.ViewHolder {
    public final ImageButton btnPlay;
    /**
     * Shown instead of btnPlay when the word's translation is not speakable.
     */
    public final View noPlayPadding;
    public final TextView tvWord;
    public final ProgressBar pbLoadingAudio;
    public final ImageView ivFavorite;
    public final WordAdapter owner;

    public WordHolder(WordAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
        this.btnPlay = view.findViewById(R.id.btnPlayWord);
        this.noPlayPadding = view.findViewById(R.id.paddigNoPlayBtn);
        this.tvWord = view.findViewById(R.id.tvWord);
        this.pbLoadingAudio = view.findViewById(R.id.pbLoadingAudio);
        this.ivFavorite = view.findViewById(R.id.ivFavorite);
    }
}
