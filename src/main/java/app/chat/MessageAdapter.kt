/*
 * Shows chat messages in a RecyclerView, giving the user's own messages one layout and other
 * messages another, with an optional footer row after the last message. getItemCount decides
 * whether the footer slot exists. getItemViewType maps each position to view type 1, 2 or 3, and
 * onCreateViewHolder turns that type into a layout and holder class. onBindViewHolder then fills
 * each holder from the message at its position. It sets spacing, text sizes and visibility by
 * message state, and attaches listeners that carry the adapter or holder together with the bound
 * message.
 */
package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ClearChatProvider
import app.dialog.ItemActionClickListener
import app.dialog.MessageActionHandler
import model.ChatMessage
import app.ui.actions.ActionClickListener
import app.ui.actions.ClickHandler
import free_translator.frzh.R

class MessageAdapter(
    messages: ArrayList<ChatMessage>,
    val textSize: Float,
    @JvmField var autoPlay: Boolean,
    @JvmField val clearListener: ClearChatProvider,
    @JvmField val autoPlayListener: MessageActionHandler,
    @JvmField val retryListener: MessageActionHandler,
    @JvmField val editListener: MessageActionHandler,
    @JvmField val deleteListener: MessageActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Exposes the constructor's ArrayList as a read-only List without copying it, so changes made
     * through the original ArrayList are visible here.
     */
    val messages: List<ChatMessage> = messages

    /**
     * Read only by getItemCount, so a change takes effect once the RecyclerView asks for the item
     * count again.
     */
    @JvmField var showFooter = false

    /**
     * With 5 messages and showFooter true the count is 6; with an empty list it is 0 even when
     * showFooter is true, so the footer never appears alone.
     */
    override fun getItemCount(): Int {
        return if (messages.isNotEmpty() && showFooter) {
            messages.size + 1
        } else {
            messages.size
        }
    }

    /**
     * Any position past the last message is the footer: with 5 messages, position 5 gives type 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < messages.size -> {
                if (messages[position].isMine) 1
                else 2
            }

            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The index check keeps a MessageHolder from reading past the list if it is bound at the
        // footer slot.
        if (holder is MessageHolder && position < messages.size) {
            val message = messages[position]
            val adapter = holder.adapter
            val textSize = adapter.textSize
            // The first message has no predecessor, so it never gets the extra top margin.
            val previous = if (position > 0) adapter.messages[position - 1] else null
            // Extra spacing above a message whose sender differs from the previous one
            val senderChanged = previous != null && previous.isMine != message.isMine
            val params = holder.messageContainer.layoutParams as ViewGroup.MarginLayoutParams
            // Converts 16 dp to pixels, e.g. 32 px at density 2.0. The explicit reset to 0 matters
            // because holders are reused for different positions.
            params.topMargin = if (senderChanged) {
                (16 * holder.itemView.context.resources.displayMetrics.density).toInt()
            } else {
                0
            }
            holder.messageContainer.layoutParams = params
            holder.originalText.text = message.text
            // The original text is drawn 4 units smaller than the translation, e.g. 14 for a
            // textSize of 18.
            holder.originalText.textSize = textSize - 4
            holder.translatedText.textSize = textSize
            // An in-progress message takes priority over the error flag. Every branch sets all
            // four views because a reused holder keeps the visibility from its previous binding.
            if (message.inProgress) {
                holder.loadingView.visibility = View.VISIBLE
                holder.translatedText.visibility = View.GONE
                holder.btnPlayTranslation.visibility = View.GONE
                holder.retryView.visibility = View.GONE
            } else if (message.isError) {
                holder.loadingView.visibility = View.GONE
                holder.translatedText.visibility = View.GONE
                holder.btnPlayTranslation.visibility = View.GONE
                holder.retryView.visibility = View.VISIBLE
            } else {
                holder.loadingView.visibility = View.GONE
                holder.translatedText.visibility = View.VISIBLE
                holder.translatedText.text = message.translation
                if (message.isSpeakable) {
                    holder.btnPlayTranslation.visibility = View.VISIBLE
                } else {
                    holder.btnPlayTranslation.visibility = View.GONE
                }
                holder.retryView.visibility = View.GONE
            }
            // Listeners are rebuilt on every bind so they capture this position's message, not the
            // one a reused holder showed before.
            holder.retryView.setOnClickListener(ItemActionClickListener(adapter, 5, message))
            holder.btnPlayTranslation.setOnClickListener(ItemActionClickListener(holder, 6, message))
            holder.itemView.setOnTouchListener(TouchTracker(0, holder))
            holder.itemView.setOnClickListener(ActionClickListener(adapter, holder, message, 3))
        } else if (holder is FooterViewHolder) {
            val adapter = holder.owner
            // The toggle is re-synced from the adapter's autoPlay value on every bind.
            holder.btnAutoPlay.isChecked = adapter.autoPlay
            holder.btnDeleteHistory.setOnClickListener(ClickHandler(5, adapter))
            holder.btnAutoPlay.setOnClickListener(ItemActionClickListener(adapter, 4, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 1, 2 or 3 throws, so getItemViewType and this mapping must stay in
        // step.
        return when (viewType) {
            1 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_my_message, parent, false)
                MessageHolder(this, view)
            }

            2 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_other_message, parent, false)
                MessageHolder(this, view)
            }

            3 -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_footer, parent, false)
                FooterViewHolder(this, view)

            }

            else -> throw IllegalArgumentException("Invalid viewType: $viewType")
        }
    }

}
