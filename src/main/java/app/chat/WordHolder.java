package app.chat;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free_translator.frzh.R;

/**
 * Caches the views of one word row. WordAdapter shows noPlayPadding in place of btnPlay when the
 * word cannot be played.
 */
public final class WordHolder extends RecyclerView.ViewHolder {
    public final ImageButton btnPlay;
    public final View noPlayPadding;
    public final TextView tvWord;
    public final ProgressBar pbLoadingAudio;
    public final ImageView ivFavorite;
    public final WordAdapter owner;

    public WordHolder(WordAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
        View findViewById = view.findViewById(R.id.btnPlayWord);
        this.btnPlay = (ImageButton) findViewById;
        // The id is used exactly as named and must match the layout.
        View findViewById2 = view.findViewById(R.id.paddigNoPlayBtn);
        this.noPlayPadding = findViewById2;
        View findViewById3 = view.findViewById(R.id.tvWord);
        this.tvWord = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.pbLoadingAudio);
        this.pbLoadingAudio = (ProgressBar) findViewById4;
        View findViewById5 = view.findViewById(R.id.ivFavorite);
        this.ivFavorite = (ImageView) findViewById5;
    }
}
