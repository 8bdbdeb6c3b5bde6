package app.dialog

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

suspend fun DialogFragment.runItemTask(item: ChatMessage) {
    val viewModel = this.viewModel
    val id = item.id
    // The task runs on IO and is given only the item's id.
    withContext(Dispatchers.IO) {
        viewModel.runTask(id)
    }
}
