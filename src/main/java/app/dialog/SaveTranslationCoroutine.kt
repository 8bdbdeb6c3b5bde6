/*
 * Stores a newly sent message and puts the copy with its returned id into the fragment's list. It
 * then translates the text, and saves and shows the result. Only the insert is moved to IO and
 * only updateMessage to Main; translating and saveItem run wherever the block was launched.
 */
package app.dialog

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.ChatMessage
import russian.english.translator.ui.fragment.DialogFragment
import app.ui.AudioDownloader

suspend fun DialogFragment.saveTranslation(
    item: ChatMessage,
    position: Int,
    text: String
) {
    val viewModel = this.viewModel
    // The stored message gets the id returned for it
    val newId = withContext(Dispatchers.IO) {
        viewModel.insertItem(item)
    }
    val newItem = item.copy(id = newId)
    // Later saves derive from newItem, so they carry the stored id.
    this.viewModel.items[position] = newItem
    try {
        // With swapLanguages set, language1 is the source and language2 the target.
        val source = if (swapLanguages) language1 else language2
        val target = if (swapLanguages) language2 else language1
        val translate = AudioDownloader.translate(
            text, source.code, target.code
        )
        // A null result gives an empty translation flagged as an error.
        val message = newItem.copy(
            translation = translate?.translatedText.orEmpty(),
            inProgress = false,
            isError = translate == null
        )
        this.viewModel.saveItem(message)
        withContext(Dispatchers.Main) {
            updateMessage(message)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        
        // Failures from saveItem or updateMessage inside the try also land here, and the
        // translation field is left unchanged.
        val errorMessage = newItem.copy(
            inProgress = false,
            isError = true
        )
        this.viewModel.saveItem(errorMessage)
        withContext(Dispatchers.Main) {
            updateMessage(errorMessage)
        }
    }
}

/** The block DialogFragment.sendMessage launches: saveTranslation of the new message. */
class SaveTranslationCoroutine(
    private val fragment: DialogFragment,
    private val item: ChatMessage,
    private val position: Int,
    private val text: String,
    continuation: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        fragment.saveTranslation(item, position, text)
    }
}
