package app.tts;

import java.util.List;

import t7.TypeToken;

/**
 * Subclassing keeps the generic List type readable at run time, used by getDownloadedLanguages.
 */
public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
