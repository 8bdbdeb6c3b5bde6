package model

/**
 * One word-level alternative of a translation (a row of the word list), as the translator
 * screen builds it; history stores a list of them.
 */
data class WordTranslation(
    var sourceLang: String,
    var targetLang: String,
    var input: String,
    val output: String,
    var isSpeakable: Boolean
)
