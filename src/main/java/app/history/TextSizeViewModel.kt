package app.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped: the settings screen posts a newly chosen text size here, and the screens that
 * show text resize while they observe it.
 */
class TextSizeViewModel : ViewModel() {
    @JvmField
    val textSize = MutableLiveData<Float>()
}
