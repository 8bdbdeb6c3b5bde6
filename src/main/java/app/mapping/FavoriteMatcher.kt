package app.mapping

import app.history.FavoritesViewModel
import app.model.WordItem
import model.WordTranslation

/** Pairs each row of the translator's word list with whether the favorites table holds it. */
object FavoriteMatcher {
    suspend fun markFavorites(words: List<*>, viewModel: FavoritesViewModel): List<WordItem> =
        words.map { word ->
            word as WordTranslation
            WordItem(word, viewModel.hasEntry(FavoriteMapper.toFavoriteEntity(word)))
        }
}
