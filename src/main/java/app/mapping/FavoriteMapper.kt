package app.mapping

import app.entity.FavoriteEntity
import model.TranslationSettings
import model.WordTranslation

/**
 * Turns a translation into the favorites row that stands for it: both language codes and both
 * texts, a new id (0) and no learning progress yet. A word of the translator's word list maps the
 * same way.
 */
object FavoriteMapper {
    @JvmStatic
    fun toFavoriteEntity(translation: TranslationSettings): FavoriteEntity =
        FavoriteEntity(0L, translation.sourceLang, translation.targetLang, translation.input, translation.output, 0)

    @JvmStatic
    fun toFavoriteEntity(word: WordTranslation): FavoriteEntity =
        FavoriteEntity(0L, word.sourceLang, word.targetLang, word.input, word.output, 0)
}
