/*
 * Serves the history screen's back and clear-all buttons, with kind chosen at construction. The
 * clear-all path only fills in and shows a confirmation dialog, leaving the deletion to the
 * HistoryViewModelFactory action it installs as the positive choice.
 */
package app.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import free_translator.frzh.R;

import russian.english.translator.ui.fragment.HistoryFragment;

/**
 * Kind 0 presses Back on the fragment's host. Any other kind builds a confirmation dialog for
 * deleting all history.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final HistoryFragment fragment;


    public HistoryClickListener(HistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HistoryFragment historyFragment = this.fragment;
                // Going through the dispatcher runs any registered back callbacks before the
                // default back handling.
                historyFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                HistoryFragment fragment = this.fragment;
                dialog.ConfirmDialog builder = new dialog.ConfirmDialog(fragment.requireActivity());
                String title = fragment.getString(R.string.delete_all_history);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                builder.title = title;
                builder.message = "";
                Drawable drawable = fragment.requireActivity().getDrawable(R.drawable.solar_trash_bin_2_linear);
                // getDrawable can return null, which this check turns into a NullPointerException.
                Intrinsics.checkNotNull(drawable);
                builder.icon = drawable;
                String deleteText = fragment.getString(R.string.delete);
                Intrinsics.checkNotNullExpressionValue(deleteText, "getString(...)");
                // Kind 2 of HistoryViewModelFactory launches the delete task on historyViewModel;
                // it is stored as onPositive beside the delete label.
                HistoryViewModelFactory historyViewModelFactory = new HistoryViewModelFactory(fragment, 2);
                builder.positiveText = deleteText;
                builder.onPositive = historyViewModelFactory;
                String cancelText = fragment.getString(R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                // Only a label is given for cancel; no action is attached to it here.
                builder.negativeText = cancelText;
                // show comes last, so the dialog is shown with every field already set.
                builder.show();
                break;
        }
    }
}
