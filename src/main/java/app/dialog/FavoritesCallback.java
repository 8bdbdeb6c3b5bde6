/*
 * Handles two events of the favorites list: an item tap opens a small dialog whose two buttons
 * show or delete that favorite, and a search query is saved on the fragment and passed to the view
 * model. The saved query is what the later list refresh reads as emptyText to tell an empty store
 * from a search with no results. Kind, fixed at construction, picks the branch on each invoke.
 */
package app.dialog;

import android.app.Dialog;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.ActionContinuation;
import app.entity.FavoriteEntity;
import app.history.FavoritesViewModel;
import kotlin.jvm.internal.Intrinsics;
import free_translator.frzh.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import russian.english.translator.ui.fragment.FavoritesFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FavoritesCallback implements Function1 {
    public final int kind;
    public final FavoritesFragment fragment;


    public FavoritesCallback(FavoritesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                FavoriteEntity favorite = (FavoriteEntity) obj;
                Intrinsics.checkNotNullParameter(favorite, "favorite");
                FavoritesFragment fragment = this.fragment;
                // A new dialog is built on each call, so its listeners are bound to this one
                // favorite.
                Dialog dialog = new Dialog(fragment.requireContext());

                dialog.setContentView(R.layout.dialog_favorites);

                Window window = dialog.getWindow();
                if (window != null) {
                    // The transparent window background leaves only the layout's own drawing
                    // visible.
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }

                // Both rows must exist in dialog_favorites; findViewById returns null otherwise
                // and setOnClickListener throws.
                LinearLayout btnShowDetails = (LinearLayout) dialog.findViewById(R.id.btnShowDetails);
                LinearLayout btnDelete = (LinearLayout) dialog.findViewById(R.id.btnDelete);

                btnShowDetails.setOnClickListener(new FavoriteItemClickListener(dialog, fragment, favorite, 0));
                // Both listeners share this dialog, so either button can dismiss it.
                btnDelete.setOnClickListener(new FavoriteItemClickListener(dialog, fragment, favorite, 1));

                dialog.show();
                break;

            default:
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(query, "query");
                FavoritesFragment favoritesFragment = this.fragment;
                // The query is stored before the launch, so results that arrive later are judged
                // against it.
                favoritesFragment.emptyText = query;
                FavoritesViewModel viewModel = favoritesFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActionContinuation(query, viewModel, 6));
                break;
        }
        return Unit.INSTANCE;
    }
}
