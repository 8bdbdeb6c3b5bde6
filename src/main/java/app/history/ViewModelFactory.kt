/*
 * Creates a view model by calling creator and casting its result unchecked to the requested type;
 * modelClass is ignored.
 */
package app.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(creator: () -> Any?) : ViewModelProvider.Factory
{
    val activityContext = creator
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        val vm = this.activityContext.invoke()
        val vm2 = vm as T
        return vm2
    }

}
