/*
 * Gson type token for a List of String, used by getDownloadedLanguages to parse JSON.
 */
package app.tts;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
