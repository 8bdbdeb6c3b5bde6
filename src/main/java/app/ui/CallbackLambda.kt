/*
 * Runs one of three callback actions, picked by kind. The fields first, second and third hold that
 * action's captured objects, and value is the argument given at call time. Kind 0 finishes an
 * offline language download. Kind 1 attaches a lifecycle observer to a screen's scope. Any other
 * kind handles a copy, edit or delete choice from a message menu. Each path casts the slots to the
 * types it expects, so a mismatched kind and slots throws ClassCastException. Every path returns
 * Unit.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.v_2
import app.callback.Callback
import app.chat.MessageAdapter
import app.chat.MessageHolder
import app.language.Language
import model.ChatMessage
import app.navigation.Argument
import app.screen.Screen
import app.screen.ScreenScope
import app.state.ListState
import offline.TranslationHandler
import free_translator.frzh.R

class CallbackLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Callback {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Offline model is ready: remember both languages and lock the offline switch
                val translationHandler = first as TranslationHandler
                val sourceLang = second as Language
                val targetLang = third as Language

                val loadingLayout = translationHandler.loadingLayout
                if (loadingLayout != null) {
                    loadingLayout.visibility = View.GONE
                }
                val languageManager = translationHandler.languageManager
                
                // The saved list is rebuilt from the stored languages plus the new pair. For
                // example, stored [fr] with source fr and target zh gives [fr, fr, zh], and the
                // filter below reduces it to [fr, zh].
                val langsToSave = ArrayList<Language>(languageManager.getDownloadedLanguages() as List<Language>)
                langsToSave.add(sourceLang)
                langsToSave.add(targetLang)
                
                // Keep only the first language for each code
                val seen = HashSet<String>()
                val uniqueList = ArrayList<Language>()
                for (language in langsToSave) {
                    if (seen.add(language.code)) {
                        uniqueList.add(language)
                    }
                }
                languageManager.saveDownloadedLanguages(uniqueList)
                
                translationHandler.prefs.setBoolean("OfflineFileDownloaded", true)
                
                val offlineSwitch = translationHandler.offlineSwitch
                if (offlineSwitch != null) {
                    // The listener is removed before the state changes so that setting isChecked
                    // does not fire it. A new listener is attached afterwards.
                    offlineSwitch.setOnCheckedChangeListener(null)
                    offlineSwitch.isChecked = true
                    offlineSwitch.isEnabled = false
                    offlineSwitch.setOnCheckedChangeListener(CheckedChangeListener())
                }
                translationHandler.refreshUi()
                return Unit
            }
            1 -> {
                val searchState = first as ListState
                val screen = second as Screen
                val argument = third as Argument
                // A null owner skips the whole branch.
                val owner = value as v_2?
                
                // Entries whose tag is still pending get no observer
                val inList = searchState.items.any { it.key == screen.tag }
                
                if (owner != null && !inList) {
                    val scope = screen.getScreenScope() as ScreenScope
                    // The scope is initialized before its lifecycleRegistry is read.
                    scope.initialize()
                    val registry = scope.lifecycleRegistry
                    // The observer is added only at CREATED, STARTED or RESUMED. It is never added
                    // while the registry is INITIALIZED or DESTROYED.
                    if (registry.currentState >= Lifecycle.State.CREATED) {
                        val observer = searchState.factory.invoke(argument) as LifecycleObserver
                        registry.addObserver(observer)
                    }
                }
                return Unit
            }
            else -> {
                val messageId = value as Int
                val holder = first as MessageHolder
                val message = second as ChatMessage
                val adapter = third as MessageAdapter

                if (messageId == R.id.menu_copy) {
                    val context = holder.messageContainer.context
                    val textToSave = message.text
                    // Empty text copies nothing and shows no toast.
                    if (!textToSave.isEmpty()) {
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The same copied string serves as both the clip label and the toast text.
                        val clip = ClipData.newPlainText(context.getResources().getString(R.string.copied), textToSave)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(context, context.getResources().getString(R.string.copied), Toast.LENGTH_SHORT).show()
                    }
                } else if (messageId == R.id.menu_edit) {
                    // Edit and delete are passed to the adapter's listeners. Menu ids other than
                    // these three are ignored.
                    adapter.editListener.invoke(message)
                } else if (messageId == R.id.menu_delete) {
                    adapter.deleteListener.invoke(message)
                }
                return Unit
            }
        }
    }
}
