/*
 * Handles two events of the history list: an item tap starts a coroutine with that entry in the
 * fragment's lifecycle scope, and a search query is saved as the fragment's emptyText and passed
 * to the history view model. The saved query lets the list refresh decide whether the empty-state
 * layout shows. Kind, fixed at construction, picks the branch on each invoke.
 */
package app.dialog;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleOwnerKt;

import app.coroutines.ActionContinuation;
import app.entity.HistoryEntity;
import app.history.TranslationHistoryViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import russian.english.translator.ui.fragment.HistoryFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class HistoryCallback implements Function1 {
    public final int kind;
    public final HistoryFragment fragment;


    public HistoryCallback(HistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                HistoryEntity entity = (HistoryEntity) obj;
                Intrinsics.checkNotNullParameter(entity, "entity");
                HistoryFragment fragment = this.fragment;
                // lifecycleScope ties this work to the fragment, so it is cancelled when the
                // fragment is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionContinuation(entity, fragment, 4));
                break;
            default:
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(query, "query");
                HistoryFragment historyFragment = this.fragment;
                // Set before the launch, so the refresh that follows reads this query.
                historyFragment.emptyText = query;
                TranslationHistoryViewModel historyViewModel = historyFragment.historyViewModel;
                // An unassigned historyViewModel throws UninitializedPropertyAccessException.
                if (historyViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(historyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionContinuation(historyViewModel, query, 7));
                break;
        }
        return Unit.INSTANCE;
    }
}
