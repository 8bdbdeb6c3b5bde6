/*
 * Handles the two buttons of a favorite's action dialog: one passes the saved texts and language
 * codes to MainActivity.deliverTranslation, the other deletes the favorite through the fragment's
 * view model. Both close the dialog first, and the dialog, fragment and favorite are captured at
 * construction so kind alone picks the action.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelKt;

import app.entity.FavoriteEntity;
import app.history.FavoritesViewModel;
import app.history.DeleteEntryCoroutine;
import model.TranslationSettings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import russian.english.translator.ui.activity.MainActivity;
import russian.english.translator.ui.fragment.FavoritesFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class FavoriteItemClickListener implements View.OnClickListener {
    public final FavoritesFragment fragment;
    public final FavoriteEntity favorite;
    /**
     * 0 delivers the saved translation; any other value deletes the favorite.
     */
    public final int kind;
    public final Dialog dialog;

    public FavoriteItemClickListener(Dialog dialog, FavoritesFragment fragment, FavoriteEntity favorite, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.fragment = fragment;
        this.favorite = favorite;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoritesFragment fragment = this.fragment;
                FavoriteEntity favorite = this.favorite;
                this.dialog.dismiss();
                try {
                    FragmentActivity host = fragment.getActivity();
                    // A detached fragment or a host other than MainActivity gives null, and the
                    // click then only closes the dialog.
                    MainActivity mainActivity = host instanceof MainActivity ? (MainActivity) host : null;
                    if (mainActivity != null) {
                        Intrinsics.checkNotNullParameter(favorite, "<this>");
                        // The favorite's two codes and two texts go across in the same order, with
                        // an empty list as the last argument.
                        mainActivity.deliverTranslation(new TranslationSettings(favorite.langCode1, favorite.langCode2, favorite.text1, favorite.text2, CollectionsKt.emptyList()));
                    }
                } catch (Exception e) {
                    // An Exception thrown during delivery is printed here rather than propagated
                    // out of the click.
                    e.printStackTrace();
                }
                break;
            default:
                this.dialog.dismiss();
                FavoritesViewModel viewModel = this.fragment.viewModel;
                // A viewModel that was never assigned throws UninitializedPropertyAccessException;
                // the throw null after it is not reached.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                long id = this.favorite.id;
                // Only the favorite's id reaches DeleteEntryCoroutine, which runs in the view
                // model's scope rather than the dialog's, so it carries on after the dialog is
                // gone.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteEntryCoroutine(viewModel, id, null, 1));
                break;
        }
    }
}
