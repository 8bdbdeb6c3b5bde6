/*
 * Shows a list of WordItem rows, each with the translated word, an optional play button and a
 * favorite star. Taps on the play button and star go through WordActionListener to the
 * playListener and favoriteListener held here. A long press on the word goes to
 * WordLongClickListener. The list is only read here; the star changes just the item's favorite
 * flag.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.WordPlayHandler;
import app.dialog.ResultHandler;

import model.WordTranslation;
import app.model.WordItem;

import free_translator.frzh.R;

import java.util.List;

public final class WordAdapter extends RecyclerView.Adapter {
    public final List words;
    public final WordPlayHandler playListener;
    public final ResultHandler favoriteListener;
    public final float textSize;

    public WordAdapter(List words, float textSize, WordPlayHandler playListener, ResultHandler favoriteListener) {
        this.words = words;
        this.playListener = playListener;
        this.favoriteListener = favoriteListener;
        this.textSize = textSize;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
        return new WordHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        WordHolder holder = (WordHolder) viewHolder;
        WordItem wordItem = (WordItem) this.words.get(position);
        View noPlayPadding = holder.noPlayPadding;
        ImageView favoriteIcon = holder.ivFavorite;
        View playButton = holder.btnPlay;

        TextView lang = holder.tvWord;
        WordTranslation translation = wordItem.translation;

        lang.setText(translation.output);
        // holder.owner is this adapter, set in onCreateViewHolder.
        WordAdapter owner = holder.owner;
        // textSize is applied on every bind, and TextView.setTextSize(float) reads it as scaled
        // pixels.
        lang.setTextSize(owner.textSize);
        // Words that can't be spoken show the padding view in place of the play button. Both views
        // are set each time because holders are reused.
        if (translation.isSpeakable) {
            playButton.setVisibility(View.VISIBLE);
            noPlayPadding.setVisibility(View.GONE);
        } else {
            playButton.setVisibility(View.GONE);
            noPlayPadding.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind so a reused holder acts on its current item.
        playButton.setOnClickListener(new WordActionListener(owner, wordItem, holder));
        lang.setOnLongClickListener(new WordLongClickListener(holder, wordItem));
        // The star is reset from the item's flag on each bind, so a toggle made in
        // WordActionListener survives scrolling.
        if (wordItem.favorite) favoriteIcon.setImageResource(R.drawable.solar_star_bold);
        else favoriteIcon.setImageResource(R.drawable.solar_star_linear);
        favoriteIcon.setOnClickListener(new WordActionListener(wordItem, holder, owner));
    }

    @Override
    public int getItemCount() {
        return this.words.size();
    }
}
