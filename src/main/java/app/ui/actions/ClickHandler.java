/*
 * Routes one click to an action picked by kind, with target cast to the type that kind expects, so
 * a kind paired with the wrong target throws ClassCastException on the first click. Kinds 0 and 1
 * close an activity, kind 3 hands trimmed bottom-sheet text back as a fragment result, kinds 4 and
 * 5 forward to a back press or an adapter listener, and kind 6 clears an input. The default kind
 * flips password masking on a TextView and keeps the cursor where it was.
 */
package app.ui.actions;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.chat.MessageAdapter;
import app.dialog.InputBottomSheetFragment;
import app.solrono.SolroNo;


import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.activity.FullscreenTextActivity;
import russian.english.translator.ui.activity.LanguageSelectionActivity;
import russian.english.translator.ui.fragment.SettingsFragment;

import z6.t_2;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction, so every click on a given instance runs the same branch, and target
     * must suit that branch.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Activity activity = (FullscreenTextActivity) this.target;
                activity.finish();
                return;
            }
            case 1: {
                Activity activity = (LanguageSelectionActivity) this.target;
                activity.finish();
                return;
            }
            case 2:
                ((com.google.android.material.datepicker.n_2) this.target).g0();
                throw null;
            case 3:
                InputBottomSheetFragment fragment = (InputBottomSheetFragment) this.target;
                SolroNo binding = fragment.binding;
                // Throws if the sheet's binding is null, before any text is read.
                Intrinsics.checkNotNull(binding);
                // Kotlin trim drops leading and trailing whitespace, so "  hi " becomes "hi" and
                // input of only spaces becomes empty.
                String text = StringsKt.trim((CharSequence) ((EditText) binding.second).getText().toString()).toString();
                // Empty text returns without a result and without dismissing, so the sheet stays
                // open for more typing.
                if (text.length() > 0) {
                    Bundle result;
                    // A messageId of -1 (a new message) leaves the id key out of the result bundle.
                    if (fragment.messageId != -1L) {
                        result = new Bundle();
                        result.putString("arg_message_text", text);
                        result.putLong("arg_message_id", fragment.messageId);
                    } else {
                        result = new Bundle();
                        result.putString("arg_message_text", text);
                    }
                    // DialogFragment gets it now if started, or when it next starts.
                    fragment.getParentFragmentManager().setFragmentResult("InputBottomSheetDialogFragment_REQUEST_KEY", result);
                    fragment.dismiss();

                    return;
                }
                return;
            case 4:
                ((SettingsFragment) this.target).requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;
            case 5:
                MessageAdapter adapter = (MessageAdapter) this.target;
                adapter.clearListener.invoke();
                return;
            case 6: {
                z6.d_2 clearTextDelegate = (z6.d_2) this.target;
                EditText editText = clearTextDelegate.i;
                // With no EditText nothing happens, p() included; a null Editable skips only the
                // clear, and p() still runs.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    clearTextDelegate.p();
                }
                break;
            }
            case 7:
                z6.j delegate = (z6.j) this.target;
                delegate.t();
                break;
            default:
                t_2 t = (t_2) this.target;
                TextView textView = t.f;
                if (textView != null) {
                    // getSelectionEnd is -1 when there is no cursor. The end is read before the
                    // switch because changing the transformation can move the cursor, and it is
                    // put back below.
                    int cursorPos = textView.getSelectionEnd();

                    // Only a PasswordTransformationMethod counts as masked; no transformation or
                    // any other kind is treated as visible and gets masked on this click.
                    boolean isMasked = t.f != null &&
                            (t.f.getTransformationMethod() instanceof PasswordTransformationMethod);

                    if (isMasked) {
                        t.f.setTransformationMethod(null);
                    } else {
                        t.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // A -1 position from above is skipped, so the cursor is left wherever the
                    // switch put it.
                    if (cursorPos >= 0) {
                        t.f.setSelection(cursorPos);
                    }

                    t.p();
                }
        }
    }
}
