package app.history

import app.entity.FavoriteEntity
import model.TranslationSettings
import russian.english.translator.database.AppDatabase

/*
 * The translator screen's favourite button works on the favourites view model (FavoritesViewModel):
 * whether the shown translation is a favourite, and adding or removing it.
 */

private val FavoritesViewModel.favorites
    get() = (dao.database as AppDatabase).favoritesDao()

/** True when the favourites table holds this pair of texts in these languages. */
suspend fun FavoritesViewModel.isFavorite(result: TranslationSettings): Boolean =
    favorites.count(result.sourceLang, result.targetLang, result.input, result.output) > 0

/** Removes the entry when it is a favourite, else adds it; then the list reloads. */
suspend fun FavoritesViewModel.toggleFavorite(entry: FavoriteEntity) {
    val dao = favorites
    if (dao.count(entry.langCode1, entry.langCode2, entry.text1, entry.text2) > 0) {
        dao.delete(entry.langCode1, entry.langCode2, entry.text1, entry.text2)
    } else {
        dao.insert(entry)
    }
    refresh()
}
