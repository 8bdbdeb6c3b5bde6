package app.history

import androidx.lifecycle.ViewModel
import androidx.room.util.performSuspending
import storage.TaskAction

/**
 * Deletes one entry by id: kind 0 a message, kind 1 a favourite, any other kind a history entry;
 * kinds 1 and 2 then reload their list. Kind 0 maps to action 1, kind 1 to action 0, and any other
 * kind to action 2. The view model must match the kind or the cast fails.
 */
class DeleteEntryCoroutine(viewModel: ViewModel, id: Long, kind: Int) : suspend (Any?) -> Unit
{
    /** The form the screens launch: the Java null stands where the continuation went. */
    constructor(viewModel: ViewModel, id: Long, completion: Any?, kind: Int) : this(viewModel, id, kind)

    val type = kind
    val target = viewModel
    val entryId = id
    override suspend fun invoke(receiver: Any?) {
        when (type) {
            0 -> {
                val vm = target as TranslationViewModel

                val action = TaskAction(
                    1,
                    entryId
                )

                val dao = vm.dao
                // Unlike the other two branches, no refresh follows here.
                performSuspending(dao.database, false, true, action)
            }

            1 -> {
                val vm = target as FavoritesViewModel

                val action = TaskAction(
                    0,
                    entryId
                )

                val dao = vm.dao
                performSuspending(dao.database, false, true, action)

                // Runs after the write returns, so the reload sees the change.
                vm.refresh()
            }

            else -> {
                val vm = target as TranslationHistoryViewModel

                val action = TaskAction(
                    2,
                    entryId
                )

                val dao = vm.dao
                performSuspending(dao.database, false, true, action)

                vm.refresh()
            }
        }

        return
    }

}
