/* Stand-in for the lifecycle Kotlin helpers under their obfuscated merged name:
 * e = LifecycleOwner.lifecycleScope, g = ViewModel.viewModelScope,
 * c = CreationExtras.createSavedStateHandle (library code in RoomQueryCallback). */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlinx.coroutines.CoroutineScope;

public final class r0_2 {

    public static LifecycleCoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static CoroutineScope g(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static SavedStateHandle c(CreationExtras extras) {
        return SavedStateHandleSupport.createSavedStateHandle(extras);
    }
}
