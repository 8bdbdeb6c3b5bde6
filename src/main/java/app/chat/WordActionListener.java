/*
 * Handles taps on a word row's buttons, either playing the word's translation or flipping its
 * favorite flag. The constructor used decides which: adapter-first sets kind 0, entry-first sets
 * kind 1.
 */
package app.chat;

import android.view.View;

import app.dialog.WordPlayHandler;

import model.WordTranslation;
import app.model.WordItem;

import free_translator.frzh.R;

public final class WordActionListener implements View.OnClickListener {
    // 0 plays the word, any other value toggles its favorite state
    public final int kind;
    public final WordAdapter owner;
    public final WordItem target;
    public final WordHolder holder;

    public WordActionListener(WordAdapter adapter, WordItem entry, WordHolder holder) {
        this.kind = 0;
        this.owner = adapter;
        this.target = entry;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            WordPlayHandler playListener = this.owner.playListener;
            WordTranslation translation = this.target.translation;
            WordHolder holder = this.holder;
            // The handler receives the row's play button and audio progress bar along with the
            // translation.
            playListener.invoke(translation, holder.btnPlay, holder.pbLoadingAudio);
            return;
        }

        WordItem item = this.target;
        
        // The flag and icon change on the item at once, before the listener is told, so a later
        // rebind reads the new state.
        boolean nowFavorite = !item.favorite;
        item.favorite = nowFavorite;

        int iconId = nowFavorite ? R.drawable.solar_star_bold : R.drawable.solar_star_linear;
        this.holder.ivFavorite.setImageResource(iconId);
        this.owner.favoriteListener.invoke(item.translation);
    }

    public WordActionListener(WordItem entry, WordHolder holder, WordAdapter adapter) {
        this.kind = 1;
        this.target = entry;
        this.holder = holder;
        this.owner = adapter;
    }
}
