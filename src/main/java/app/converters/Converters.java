package app.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;

import java.util.List;

import kotlin.collections.CollectionsKt;

import model.WordTranslation;

/**
 * History's word list is stored as JSON text in one column.
 */
public final class Converters {
    public static final Gson gson = new Gson();

    private Converters() {
    }

    @TypeConverter
    public static String fromWords(List<WordTranslation> words) {
        return gson.toJson(words);
    }

    /**
     * A null decode result (for example the text "null") becomes an empty list, so a history row
     * never has null words.
     */
    @TypeConverter
    public static List<WordTranslation> toWords(String data) {
        List<WordTranslation> words = gson.fromJson(data, new WordListToken().getType());
        return words == null ? CollectionsKt.emptyList() : words;
    }
}
