package app.ui.actions

import app.history.FavoritesViewModel

/** Removes the stored entry with this id (ActionClickListener kind 2). */
suspend fun FavoritesViewModel.deleteTranslationById(id: Long) {
    dao.deleteById(id)
}

/** Reloads the list after a removal (ActionClickListener kind 2). */
fun FavoritesViewModel.loadTranslationHistory() {
    refresh()
}
