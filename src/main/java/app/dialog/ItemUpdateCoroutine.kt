package app.dialog

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ChatMessage
import russian.english.translator.ui.fragment.DialogFragment

suspend fun DialogFragment.saveItemAndUpdate(item: ChatMessage) {
    this.viewModel.saveItem(item)
    // The save runs in the caller's context, and only the view update moves to Main.
    withContext(Dispatchers.Main) {
        updateMessage(item)
    }
}

suspend fun DialogFragment.deleteMessage(item: ChatMessage) {
    val viewModel = this.viewModel
    val id = item.id
    // The task runs on IO and is given only the item's id.
    withContext(Dispatchers.IO) {
        viewModel.deleteItem(id)
    }
}

/**
 * The block the Java launches for one message: kind 0 deletes it from the table, kind 1 saves the
 * edited message and translates it again.
 */
class ItemUpdateCoroutine(
    private val fragment: DialogFragment,
    private val item: ChatMessage,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        if (kind == 0) fragment.deleteMessage(item) else fragment.saveItemAndUpdate(item)
    }
}
