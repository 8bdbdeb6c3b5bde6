package app.model;

import model.WordTranslation;

/**
 * A word-list row as the adapter shows it: the word translation and whether it is a favourite.
 * The favourite flag is flipped in place when the star is tapped.
 */
public final class WordItem {
    public final WordTranslation translation;
    public boolean favorite;

    public WordItem(WordTranslation translation, boolean favorite) {
        this.translation = translation;
        this.favorite = favorite;
    }
}
