package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Activity-scoped: the translation shown last, so the translator screen gets it back when its view
 * is recreated. Null while nothing is shown.
 */
class TranslationSettings : ViewModel() {
    @JvmField
    val state = MutableLiveData<model.TranslationSettings?>()
}
