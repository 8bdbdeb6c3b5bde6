/*
 * Runs deferred setup steps for a TranslatorFragment, one step per instance chosen by kind. Three
 * kinds pull text from outside the fragment (the activity's intent or the clipboard) and put it
 * into the input field through setInputText or pasteFromClipboard. The others ready the field for
 * typing or bring the input buttons in line with the text already there.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import app.coroutines.DelegatingRunnable;

import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.fragment.TranslatorFragment;

import app.tts.AppPrefs;

/**
 * Kind 0 focuses the input, 1 takes PROCESS_TEXT text, 2 pastes from the clipboard if enabled, 3
 * takes shared text, and any other kind refreshes the input buttons. Kinds 0 to 3 do nothing
 * unless isAdded() is true.
 */
public final class FragmentStartupTask implements Runnable {
    /**
     * Picks the step run performs; every value above 3 refreshes the buttons.
     */
    public final int kind;
    public final TranslatorFragment fragment;

    public FragmentStartupTask(TranslatorFragment translatorFragment, int kind) {
        this.kind = kind;
        this.fragment = translatorFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Focus the input field and show the keyboard shortly after
                TranslatorFragment translatorFragment = this.fragment;
                // Checking isAdded() first keeps requireContext() and requireActivity() from
                // throwing IllegalStateException when the fragment is detached before the posted
                // task runs.
                if (translatorFragment.isAdded()) {
                    Context context = translatorFragment.requireContext();
                    View view = translatorFragment.etInput;
                    // etInput is checked outside the try, so an unset field throws instead of
                    // being logged.
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("etInput");
                        throw null;
                    }
                    try {
                        // A view that is not attached to a window is skipped, not retried.
                        if (view.isAttachedToWindow()) {
                            view.requestFocus();
                            // DelegatingRunnable of kind 7 gets the context and the view, and runs
                            // 100 ms after the focus request.
                            view.postDelayed(new DelegatingRunnable(context, 7, view), 100L);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        Log.e("KeyboardHelper", "Error in showKeyboard", e);
                        return;
                    }
                }
                return;
            case 1:
                TranslatorFragment processTextFragment = this.fragment;
                if (processTextFragment.isAdded()) {
                    Intent intent = processTextFragment.requireActivity().getIntent();

                    CharSequence query;
                    // The extra is read as a CharSequence and turned into a plain String before it
                    // is used.
                    query = intent.getCharSequenceExtra("android.intent.extra.PROCESS_TEXT");
                    // A missing or empty extra leaves the input unchanged.
                    if (query != null && query.length() != 0) {
                        processTextFragment.setInputText(query.toString());
                    }
                }
                return;
            case 2:
                TranslatorFragment translatorFragment2 = this.fragment;
                if (translatorFragment2.isAdded()) {
                    AppPrefs appPrefs = AppPrefs.lazyInit.getInstance(translatorFragment2.requireActivity());
                    // The stored flag defaults to false, so clipboard text is pasted only when
                    // ClipboardSearch has been saved as true.
                    boolean isEnabled = appPrefs.prefs.getBoolean("ClipboardSearch", false);
                    if (isEnabled) {

                        translatorFragment2.pasteFromClipboard();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                // Take over plain text shared to the app
                TranslatorFragment translatorFragment3 = this.fragment;
                if (translatorFragment3.isAdded()) {

                    Intent intent2 = translatorFragment3.requireActivity().getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent2, "getIntent(...)");
                    String action = intent2.getAction();
                    String type = intent2.getType();
                    // Both must match exactly; for example a text/html type or a VIEW action
                    // leaves the input unchanged.
                    if ("android.intent.action.SEND".equals(action) && type != null && "text/plain".equals(type)) {
                        String stringExtra = intent2.getStringExtra("android.intent.extra.TEXT");

                        // A SEND intent without EXTRA_TEXT is ignored.
                        if (stringExtra != null) {
                            translatorFragment3.setInputText(stringExtra);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // This kind skips the isAdded() check, but it throws if inputEditText is not set yet.
                TranslatorFragment translatorFragment4 = this.fragment;
                EditText editText = translatorFragment4.etInput;
                if (editText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etInput");
                    throw null;
                }

                // Passes the current input text, so an empty field passes an empty string.
                translatorFragment4.updateInputButtons(editText.getText().toString());
                return;
        }
    }
}
