package app.ui.actions

import app.history.HistoryViewModel

/** Removes the stored entry with this id (ActionClickListener kind 2). */
suspend fun HistoryViewModel.deleteTranslationById(id: Long) {
    dao.deleteById(id)
}

/** Reloads the list after a removal (ActionClickListener kind 2). */
fun HistoryViewModel.loadTranslationHistory() {
    refresh()
}
