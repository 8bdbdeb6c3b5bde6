/*
 * Handles a long press on a word row by copying the item's translation output to the clipboard and
 * confirming with a short toast.
 */
package app.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.model.WordItem
import free_translator.frzh.R

class WordLongClickListener(
    private val viewHolder: WordHolder,
    private val item: WordItem
) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        val context = viewHolder.tvWord.context
        val text = item.translation.output

        // An empty output copies nothing, yet still consumes the long press.
        if (text.isEmpty()) return true
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(context.resources.getString(R.string.copied), text))
        Toast.makeText(context, context.resources.getString(R.string.copied), Toast.LENGTH_SHORT).show()
        // Returning true marks the long press as handled.
        return true
    }

}
