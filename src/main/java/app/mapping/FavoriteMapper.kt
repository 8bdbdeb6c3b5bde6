package app.mapping

import app.entity.FavoriteEntity
import model.TranslationSettings

/**
 * Turns a translation into the favorites row that stands for it: both language codes and both
 * texts, a new id (0) and no learning progress yet.
 */
object FavoriteMapper {
    @JvmStatic
    fun toFavoriteEntity(translation: TranslationSettings): FavoriteEntity =
        FavoriteEntity(0L, translation.sourceLang, translation.targetLang, translation.input, translation.output, 0)
}
