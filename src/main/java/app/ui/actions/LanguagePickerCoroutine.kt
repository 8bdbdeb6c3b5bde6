/*
 * Both functions load the enabled language codes through runInRoom with the same query callback.
 * One opens the settings bottom sheet with the codes, and the other reveals the auto-play button
 * if any code supports speech; both suspend, so they must run in a coroutine.
 */
package app.ui.actions

import android.os.Bundle
import android.view.View
import app.coroutines.RoomQueryCallback as ConnectionFunction
import app.database.runInRoom
import app.dialog.SettingsBottomSheet
import app.language.LanguageRepository
import com.google.android.material.floatingactionbutton.FloatingActionButton
import russian.english.translator.ui.activity.LearnActivity

internal suspend fun LearnActivity.showLanguagePicker() {
    val enabledLanguages: List<String> =
        runInRoom(ConnectionFunction(20), viewModel.repository.database, true, false) as List<String>
    SettingsBottomSheet().apply {
        arguments = Bundle().apply {
            // The codes are copied into an ArrayList because putStringArrayList accepts only that
            // type.
            putStringArrayList("languages", ArrayList(enabledLanguages))
        }
        show(this@showLanguagePicker.supportFragmentManager, SettingsBottomSheet.TAG)
    }
}

internal suspend fun LearnActivity.updateFabVisibility() {
    val languages: List<String> =
        runInRoom(ConnectionFunction(20), viewModel.repository.database, true, false) as List<String>
    // any stops at the first language that supports speech, and an empty list leaves the button
    // unchanged.
    val enabledAny = languages.any { code ->
        LanguageRepository.getLanguage(this, code).isTextToSpeechSupported
    }
    // Only ever shows the button; it is never hidden here
    if (enabledAny) {
        (binding.btnAutoPlay as FloatingActionButton).visibility = View.VISIBLE
    }
}
