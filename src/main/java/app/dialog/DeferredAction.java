/*
 * Wraps one of three position-based actions as a Runnable, chosen by kind. Kind 0 scrolls a
 * DialogFragment's message list, kind 1 passes the position to h on a b_2 target, and any other
 * kind hands the position to z on a SideSheetBehavior. The target is stored as Object and cast
 * only in run, so a kind that does not match the target's type throws ClassCastException when the
 * task runs.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.MessageAdapter;

import sidesheet.SideSheetBehavior;

import databinding.FragmentTranslatorBinding;

import h0.b_2;

import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.fragment.DialogFragment;

public final class DeferredAction implements Runnable {
    /**
     * Decides how target is cast and used: 0, 1 or any other value.
     */
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * Arguments come in the order position, kind, target; the second constructor fixes kind at 0
     * for a DialogFragment.
     */
    public DeferredAction(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Scroll the message list to the position if it is still inside the adapter
                DialogFragment dialogFragment = (DialogFragment) target;
                int position = this.position;
                // Negative positions are ignored; for example -1 does nothing, and 3 scrolls only
                // when the adapter holds at least 4 items.
                if (position >= 0) {
                    MessageAdapter messageAdapter = dialogFragment.messageAdapter;
                    if (messageAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    if (position < messageAdapter.getItemCount()) {
                        FragmentTranslatorBinding fragmentTranslatorBinding = dialogFragment.binding;
                        // Throws NullPointerException if binding is null when the task runs.
                        Intrinsics.checkNotNull(fragmentTranslatorBinding);
                        ((RecyclerView) fragmentTranslatorBinding.rvMessages).scrollToPosition(position);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((b_2) target).h(this.position);
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View view = (View) sideSheetBehavior.p.get();
                // When get() returns null, z is not called.
                if (view != null) {
                    sideSheetBehavior.z(view, this.position, false);
                    return;
                }
                return;
        }
    }

    public DeferredAction(int position, DialogFragment dialogFragment) {
        this.kind = 0;
        this.position = position;
        this.target = dialogFragment;
    }
}
