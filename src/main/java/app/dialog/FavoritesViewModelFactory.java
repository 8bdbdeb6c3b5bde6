/*
 * Wraps two no-argument actions of the favorites fragment in one Function0 so either can be handed
 * over where a lambda is expected; kind, fixed at construction, is checked again on every invoke.
 */
package app.dialog;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.ViewModelTaskCoroutine;
import app.history.FavoritesViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import russian.english.translator.ui.fragment.FavoritesFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Kind 0 builds the fragment's FavoritesViewModel from requireActivity(). Any other kind launches
 * ViewModelTaskCoroutine variant 2 on the existing viewModel and returns Unit.
 */
public final class FavoritesViewModelFactory implements Function0 {
    public final int kind;
    public final FavoritesFragment fragment;


    public FavoritesViewModelFactory(FavoritesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // and each call makes a new view model.
                return new FavoritesViewModel(this.fragment.requireActivity());
            default:
                FavoritesFragment fragment = this.fragment;
                FavoritesViewModel viewModel = fragment.viewModel;
                // Throws UninitializedPropertyAccessException when the fragment has no viewModel
                // yet.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // launch returns at once; the task runs in the view model's scope and is cancelled
                // when that view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelTaskCoroutine(viewModel, null, 2));
                return Unit.INSTANCE;
        }
    }
}
