/*
 * Groups the history fragment's no-argument actions in one Function0 so each can be handed over as
 * a lambda; the kind given at construction picks the branch on every invoke.
 */
package app.dialog;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.ViewModelTaskCoroutine;
import app.history.FavoritesViewModel;
import app.history.TranslationHistoryViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import russian.english.translator.ui.fragment.HistoryFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Kinds 0 and 1 create the fragment's two view models from requireActivity(). Any other kind is the delete-all
 * confirmation action: it launches ViewModelTaskCoroutine variant 3.
 */
public final class HistoryViewModelFactory implements Function0 {
    public final int kind;
    public final HistoryFragment fragment;

    public HistoryViewModelFactory(HistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call makes a new instance; requireActivity throws IllegalStateException if
                // the fragment is detached.
                return new TranslationHistoryViewModel(this.fragment.requireActivity());
            case 1:
                return new FavoritesViewModel(this.fragment.requireActivity());
            default:
                HistoryFragment fragment = this.fragment;
                TranslationHistoryViewModel settingsViewModel = fragment.historyViewModel;
                if (settingsViewModel != null) {
                    // The task runs in historyViewModel's scope, so it carries on after the
                    // confirmation dialog closes and stops only when that view model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTaskCoroutine(settingsViewModel, null, 3));
                    return Unit.INSTANCE;
                }
                // Reached only when historyViewModel is unassigned; the throw null after it never
                // runs.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
