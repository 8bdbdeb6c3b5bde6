/*
 * Handles clicks for several screens through one listener, picking the behaviour by kind and
 * casting the three untyped arguments to the types that branch expects. Kind 0 speaks a learning
 * word aloud. Kind 1 dismisses a history dialog and hands the saved settings to the main activity.
 * Kind 2 dismisses a dialog and deletes a history entry. Any other value opens a copy, edit and
 * delete popup for a chat message. Callers must pass the arguments in the order and types of the
 * chosen kind, or the casts throw ClassCastException.
 */
package app.ui.actions

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.viewModelScope
import app.chat.MessageAdapter
import app.chat.MessageHolder
import app.chat.PopupMenuClickListener
import model.ChatMessage
import model.TranslationSettings
import app.learn.WordViewHolder
import app.entity.HistoryEntity as HistoryItem
import app.model.WordItem
import app.tts.AudioPlayer
import app.ui.CallbackLambda
import free_translator.frzh.R
import kotlinx.coroutines.launch
import russian.english.translator.ui.activity.LearnActivity
import russian.english.translator.ui.activity.MainActivity
import russian.english.translator.ui.fragment.HistoryFragment

/**
 * The three arguments are kept untyped, and their meaning depends only on kind; for example, kind
 * 2 expects a Dialog, a HistoryFragment and a history entry.
 */
class ActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val wordHolder = first as WordViewHolder
                val wordItem = second as WordItem
                val activity = third as LearnActivity
                // The button tag must hold a Boolean: true speaks the input in the source language,
                // false the output in the target language. A missing tag fails the cast.
                val speakSource = wordHolder.btnPlayWord.tag as Boolean
                val spokenText = if (speakSource) wordItem.translation.input else wordItem.translation.output
                val languageCode = if (speakSource) wordItem.translation.sourceLang else wordItem.translation.targetLang
                AudioPlayer.lazyInit.getInstance(activity).speakWithButton(
                    spokenText,
                    languageCode,
                    wordHolder.btnPlayWord,
                    wordHolder.pbLoadingAudio,
                    activity,
                )
            }

            1 -> {
                val dialog = first as Dialog
                val fragment = second as HistoryFragment
                val settings = third as TranslationSettings
                dialog.dismiss()
                // Delivery is skipped if the fragment is detached or has no view, but the dialog
                // has already been dismissed either way.
                if (fragment.isAdded && fragment.view != null) {
                    try {
                        val context = fragment.activity
                        // If the host activity is of any other type, mainActivity stays null and
                        // nothing is delivered.
                        val mainActivity = if (context is MainActivity) context else null
                        mainActivity?.deliverTranslation(settings)
                    } catch (e: Exception) {
                        // Exceptions from delivery are printed and swallowed, so they do not
                        // escape onClick.
                        e.printStackTrace()
                    }
                }
            }

            2 -> {
                val dialog = first as Dialog
                val fragment = second as HistoryFragment
                val translation = third as HistoryItem
                dialog.dismiss()
                val viewModel = fragment.historyViewModel
                val id = translation.id
                // Reload runs after the delete in the same coroutine, so the list refreshes only
                // once the deletion returns; the work is tied to viewModelScope.
                viewModel.viewModelScope.launch {
                    viewModel.deleteTranslationById(id)
                    viewModel.loadTranslationHistory()
                }
            }

            else -> {
                val adapter = first as MessageAdapter
                val holder = second as MessageHolder
                val message = third as ChatMessage
                val context = view.context
                // Coordinates are the last touch point the holder recorded; with NO_GRAVITY,
                // showAtLocation treats them as offsets from the window's top-left.
                val touchX = holder.touchX
                val touchY = holder.touchY
                // One callback built with mode 2 is shared by all three menu items; each
                // PopupMenuClickListener adds its own index, 0 for copy, 1 for edit and 2 for
                // delete.
                val menuCallback = CallbackLambda(holder, message, adapter, 2)
                // Context menu shown at the last touch position of the message
                val popupView = LayoutInflater.from(context).inflate(R.layout.layout_popup_menu, null, false)
                val popup = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true,
                )
                // With a null background, the inflated layout draws its own backing.
                popup.setBackgroundDrawable(null)
                // The safe call skips any item missing from the layout instead of throwing.
                popupView.findViewById<View>(R.id.menu_copy)
                    ?.setOnClickListener(PopupMenuClickListener(menuCallback, popup, 0))
                popupView.findViewById<View>(R.id.menu_edit)
                    ?.setOnClickListener(PopupMenuClickListener(menuCallback, popup, 1))
                popupView.findViewById<View>(R.id.menu_delete)
                    ?.setOnClickListener(PopupMenuClickListener(menuCallback, popup, 2))
                popup.elevation = 8.0f
                popup.showAtLocation(view, Gravity.NO_GRAVITY, touchX, touchY)
            }
        }
    }
}
