package app.ui

import app.coroutines.TlsSocketFactories
import app.tts.AppPrefs
import com.google.gson.Gson
import com.google.gson.JsonObject
import model.WordTranslation
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The app's client of the online translation and text-to-speech services. Their base addresses
 * are settings of the default preferences (TranslationServiceUrl, SpeechServiceUrl); while one is
 * unset its calls fail like an unreachable service.
 */
object AudioDownloader {

    /** An online translation: the whole text and the rows of its known words. */
    class Translation(val translatedText: String, val words: List<WordTranslation>)

    private val client: OkHttpClient by lazy { TlsSocketFactories.createHttpClient() }

    private fun baseUrl(key: String): String {
        val url = AppPrefs.instance?.prefs?.getString(key, null)
        if (url.isNullOrEmpty()) throw IllegalStateException("$key is not set")
        return if (url.endsWith("/")) url else "$url/"
    }

    /** Blocking; returns null when the service answers without a translation. */
    @JvmStatic
    fun translate(text: String, sourceLang: String, targetLang: String): Translation? {
        val body = JsonObject()
        body.addProperty("source", sourceLang)
        body.addProperty("target", targetLang)
        body.addProperty("text", text)
        val request = Request.Builder()
            .url(baseUrl("TranslationServiceUrl") + "translate")
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            val json = Gson().fromJson(response.body!!.string(), JsonObject::class.java)
            val translated = json.get("translatedText")?.takeIf { it.isJsonPrimitive }?.asString ?: return null
            val words = json.getAsJsonArray("words")?.map {
                val row = it.asJsonObject
                WordTranslation(sourceLang, targetLang, row.get("input").asString, row.get("output").asString, false)
            } ?: emptyList()
            return Translation(translated, words)
        }
    }

    /** Blocking; the spoken audio of one chunk of text, or an empty array when the service gives none. */
    @JvmStatic
    fun download(langCode: String, text: String): ByteArray {
        val url = (baseUrl("SpeechServiceUrl") + "speak").toHttpUrl().newBuilder()
            .addQueryParameter("lang", langCode)
            .addQueryParameter("text", text)
            .build()
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            return if (response.isSuccessful) response.body!!.bytes() else ByteArray(0)
        }
    }
}
