package app.coroutines

import androidx.lifecycle.ViewModel
import app.history.HistoryViewModel
import app.history.SettingsViewModel

/**
 * The "delete all" confirmations of the favorites and history screens, launched in the view
 * model's scope. Kind 2 empties the favorites (HistoryViewModel), any other kind the history
 * (SettingsViewModel); each then reloads its list, so the screen shows the empty state.
 */
class ViewModelTaskCoroutine(
    private val viewModel: ViewModel,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            2 -> {
                val vm = viewModel as HistoryViewModel
                vm.dao.deleteAll()
                vm.refresh()
            }
            else -> {
                val vm = viewModel as SettingsViewModel
                vm.dao.deleteAll()
                vm.refresh()
            }
        }
    }
}
