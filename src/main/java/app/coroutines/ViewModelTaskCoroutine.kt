package app.coroutines

import androidx.lifecycle.ViewModel
import app.history.FavoritesViewModel
import app.history.TranslationHistoryViewModel

/**
 * The "delete all" confirmations of the favorites and history screens, launched in the view
 * model's scope. Kind 2 empties the favorites (FavoritesViewModel), any other kind the history
 * (TranslationHistoryViewModel); each then reloads its list, so the screen shows the empty state.
 */
class ViewModelTaskCoroutine(
    private val viewModel: ViewModel,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            2 -> {
                val vm = viewModel as FavoritesViewModel
                vm.dao.deleteAll()
                vm.refresh()
            }
            else -> {
                val vm = viewModel as TranslationHistoryViewModel
                vm.dao.deleteAll()
                vm.refresh()
            }
        }
    }
}
