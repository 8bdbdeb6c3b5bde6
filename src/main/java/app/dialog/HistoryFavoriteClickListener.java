/*
 * Handles the favorite toggle in a history item's dialog: it closes the dialog, converts the item
 * to a FavoriteEntity and hands it to the favorites view model held by HistoryFragment.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.history.FavoritesViewModel;
import model.TranslationSettings;
import kotlin.jvm.internal.Intrinsics;
import app.mapping.FavoriteMapper;

import russian.english.translator.ui.fragment.HistoryFragment;

/**
 * When isFavorite is true, launchRemove is called. When it is false, launchUpdate is called. Both
 * receive the item converted by FavoriteMapper.toFavoriteEntity.
 */
public final class HistoryFavoriteClickListener implements View.OnClickListener {
    /**
     * Fixed when the listener is built, so a later change in the item's favorite state does not
     * alter what this click does.
     */
    public final boolean isFavorite;
    public final HistoryFragment fragment;
    public final TranslationSettings item;
    public final Dialog dialog;

    public HistoryFavoriteClickListener(Dialog dialog, boolean isFavorite, HistoryFragment fragment, TranslationSettings item) {
        this.dialog = dialog;
        this.isFavorite = isFavorite;
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Dismissed first, so the dialog closes even if the view model is unset and the call below
        // throws.
        this.dialog.dismiss();
        if (this.isFavorite) {
            FavoritesViewModel viewModel = this.fragment.viewModel;
            if (viewModel != null) {
                viewModel.launchRemove(FavoriteMapper.toFavoriteEntity(this.item));
                // Returning here keeps launchUpdate from also running.
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("favoritesViewModel");
            throw null;
        }
        FavoritesViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.launchUpdate(FavoriteMapper.toFavoriteEntity(this.item));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("favoritesViewModel");
            throw null;
        }
    }
}
