/*
 * Handles clicks for a FavoritesFragment, with kind fixed when the listener is built. Each dialog
 * is set up by writing fields on an InfoDialog or ConfirmDialog and then calling show(). The
 * delete confirmation gets a FavoritesViewModelFactory of kind 1 for the same fragment as its
 * positive action.
 */
package app.dialog;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import dialogs.InfoDialog;

import free_translator.frzh.R;

import kotlin.jvm.internal.Intrinsics;

import dialog.ConfirmDialog;

import russian.english.translator.ui.activity.LearnActivity;
import russian.english.translator.ui.fragment.FavoritesFragment;

/**
 * Kind 0 presses Back on the host. Kind 1 opens the learn screen or explains how to add favorites. Any
 * other kind asks before deleting all favorites.
 */
public final class FavoritesClickListener implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches; every other value falls through to the delete dialog.
     */
    public final int kind;
    public final FavoritesFragment fragment;

    public FavoritesClickListener(FavoritesFragment favoritesFragment, int kind) {
        this.kind = kind;
        this.fragment = favoritesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavoritesFragment favoritesFragment = this.fragment;
                // Goes through the dispatcher, so any registered back callbacks run instead of the
                // activity being finished directly.
                favoritesFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // Open the learn screen, or explain how to add favorites first
                FavoritesFragment learnFragment = this.fragment;
                // Only a true flag opens LearnActivity. Otherwise an InfoDialog is built with a
                // title, message, icon and OK label.
                if (learnFragment.flag) {
                    // Uses the fragment's context, so LearnActivity starts as part of the current
                    // task.
                    learnFragment.startActivity(new Intent(learnFragment.requireContext(), LearnActivity.class));
                    return;
                }

                InfoDialog builder = new InfoDialog(learnFragment.requireActivity());
                String title = learnFragment.getString(R.string.no_favorites_yet);
                // getString should never return null here; if it does, the check throws
                // NullPointerException at once.
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                builder.title = title;

                String message = learnFragment.getString(R.string.tap_the_star_icon_on_the_translator_screen_to_add_words_and_start_your_learning_journey);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                builder.message = message;
                Drawable drawable = learnFragment.requireActivity().getDrawable(R.drawable.solar_square_academic_cap_linear);
                // getDrawable can return null for a missing resource; checkNotNull makes that fail
                // at once instead of leaving a null icon.
                Intrinsics.checkNotNull(drawable);
                builder.icon = drawable;
                String okText = learnFragment.getString(R.string.btn_ok);
                Intrinsics.checkNotNullExpressionValue(okText, "getString(...)");
                builder.positiveText = okText;
                // No callback is attached to the OK button.
                builder.positiveAction = null;
                // show() comes after every field is set, so the dialog is built with the full
                // title, message, icon and label.
                builder.show();
                return;
            default:
                // Ask before deleting all favorites
                ConfirmDialog dialogBuilder = new ConfirmDialog(this.fragment.requireActivity());
                FavoritesFragment deleteFragment = this.fragment;
                String deleteTitle = deleteFragment.getString(R.string.delete_all_favorites);
                Intrinsics.checkNotNullExpressionValue(deleteTitle, "getString(...)");
                dialogBuilder.title = deleteTitle;
                // The delete dialog has an empty message, so the title alone carries the question.
                dialogBuilder.message = "";
                Drawable drawable2 = deleteFragment.requireActivity().getDrawable(R.drawable.solar_trash_bin_2_linear);
                Intrinsics.checkNotNull(drawable2);
                dialogBuilder.icon = drawable2;
                String deleteText = deleteFragment.getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(deleteText, "getString(...)");
                // The factory holds the same fragment as this listener, and kind 1 is passed to
                // it.
                FavoritesViewModelFactory favoritesViewModelFactory = new FavoritesViewModelFactory(deleteFragment, 1);
                dialogBuilder.positiveText = deleteText;
                dialogBuilder.onPositive = favoritesViewModelFactory;
                String cancelText = deleteFragment.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                // Only the cancel label is set; no negative action is assigned.
                dialogBuilder.negativeText = cancelText;
                // All fields are set before show(), so the order of the writes above does not
                // matter.
                dialogBuilder.show();
                return;
        }
    }
}
