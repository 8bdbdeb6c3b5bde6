/*
 * Gson type token carrying the generic List of String type for JSON conversion.
 */
package app.tts;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class LanguageListTypeToken extends TypeToken<List<? extends String>> {
}
