package app.dialog;

import androidx.lifecycle.r0_2;

import app.coroutines.ActionContinuation;
import app.entity.HistoryEntity;
import app.history.SettingsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import russian.english.translator.ui.fragment.HistoryFragment;

/**
 * Kind 0 handles a tapped history entry in a coroutine launched from the fragment. Any other kind
 * stores the query and searches through historyViewModel.
 */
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
                k9.w_2.l(r0_2.e(fragment), null, new ActionContinuation(entity, fragment, 4), 3);
                break;
            default:
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(query, "query");
                HistoryFragment historyFragment = this.fragment;
                // Keeping the query lets the list update tell an empty search result apart from
                // empty history.
                historyFragment.emptyText = query;
                SettingsViewModel historyViewModel = historyFragment.historyViewModel;
                // Throws if historyViewModel was never assigned.
                if (historyViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                k9.w_2.l(r0_2.g(historyViewModel), null, new ActionContinuation(historyViewModel, query, 7), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
