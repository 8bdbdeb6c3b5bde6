package app.dialog

import kotlin.coroutines.Continuation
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

suspend fun DialogFragment.deleteAllMessages() {
    val viewModel = this.viewModel
    // Only the delete runs on the IO dispatcher.
    withContext(Dispatchers.IO) {
        viewModel.deleteAll()
    }
}

/**
 * The block DialogFragment and ClearChatProvider launch (the Java form of the functions above):
 * kind 1 loads the stored messages into the list, kind 0 deletes them all after a clear.
 */
class MessageLoadCoroutine(
    private val fragment: DialogFragment,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        if (kind == 0) fragment.deleteAllMessages() else fragment.refreshMessages()
    }
}
