package app.dialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import russian.english.translator.ui.fragment.DialogFragment

suspend fun DialogFragment.refreshMessages() {
    this.viewModel.loadItems()
    // The footer depends on the items just loaded, so it must be set after loadItems.
    this.messageAdapter.showFooter = viewModel.items.isNotEmpty()
    this.messageAdapter.notifyDataSetChanged()
    messageAdapter.notifyDataSetChanged()
    updateEmptyState()
}

suspend fun DialogFragment.loadHistory() {
    val viewModel = this.viewModel
    // Only the history load runs on the IO dispatcher.
    withContext(Dispatchers.IO) {
        viewModel.loadHistory()
    }
}
