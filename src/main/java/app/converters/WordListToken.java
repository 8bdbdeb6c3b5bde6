package app.converters;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import model.WordTranslation;

/**
 * Subclassing keeps the generic List type readable at run time, used to decode history's words.
 */
public final class WordListToken extends TypeToken<List<WordTranslation>> {
}
