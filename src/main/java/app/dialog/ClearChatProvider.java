/*
 * Runs one of two zero-argument actions against a chat DialogFragment, chosen by kind. Kind 0
 * empties the view model's message list, redraws the adapter, starts MessageLoadCoroutine in the
 * view lifecycle scope and then refreshes the empty state. Any other kind builds a
 * TranslationViewModel from the host activity and returns it.
 */
package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.history.TranslationViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.fragment.DialogFragment;

public final class ClearChatProvider implements Function0 {
    /**
     * Picks the branch in invoke: 0 clears the chat, and every other value builds a view model.
     */
    public final int kind;
    public final DialogFragment fragment;

    public ClearChatProvider(int kind, DialogFragment dialogFragment) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DialogFragment dialogFragment = this.fragment;
                TranslationViewModel translationViewModel = dialogFragment.viewModel;
                // A viewModel that has not been set yet throws here, before the list is touched.
                if (translationViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The list is cleared before the adapter is checked, so an unset messageAdapter
                // throws with the list already empty.
                translationViewModel.items.clear();
                RecyclerView.Adapter baseAdapter = dialogFragment.messageAdapter;
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                    throw null;
                }
                // The whole list changed, so a full refresh is used instead of a range
                // notification.
                baseAdapter.notifyDataSetChanged();

                // The scope belongs to the view lifecycle, so the load is cancelled if the view is
                // destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(dialogFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageLoadCoroutine(dialogFragment, null, 0));
                // Runs after the clear, so it sees an empty list.
                dialogFragment.updateEmptyState();
                return Unit.INSTANCE;
            default:
                DialogFragment dialogFragment2 = this.fragment;
                return new TranslationViewModel(dialogFragment2.requireActivity());
        }
    }
}
