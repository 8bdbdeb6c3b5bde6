/*
 * Handles clicks for a DialogFragment, with enabled saying which of its two languages the click is
 * for. Mode 1 starts voice input: it stops audio playback, takes the speech code of language1 when
 * enabled is true and of language2 otherwise, and launches a recognition intent through the
 * fragment's speechLauncher. Every other mode opens the typing sheet. Each mode first copies
 * enabled into the fragment's swapLanguages.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import app.language.Language;
import app.tts.AudioPlayer;
import free_translator.frzh.R;
import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.fragment.DialogFragment;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Copied to the fragment's swapLanguages on every click; in mode 1 it also picks language1
     * (true) or language2 (false).
     */
    public final boolean enabled;
    public final DialogFragment fragment;

    public final int mode;

    public DialogClickListener(DialogFragment dialog, boolean enabled, int mode) {
        this.mode = mode;
        this.fragment = dialog;
        this.enabled = enabled;
    }

    @Override
    public void onClick(View it) {
        // Mode 1 is voice input; 0 and any other value open the typing sheet in the same way.
        switch (mode) {
            case 0:
                fragment.swapLanguages = enabled;
                new InputBottomSheetFragment().show(
                        fragment.getParentFragmentManager(),
                        "InputBottomSheetDialogFragment"
                );
                break;
            case 1:
                this.fragment.swapLanguages = enabled;


                DialogFragment dialog = this.fragment;

                // Stops any audio already playing before recognition starts.
                AudioPlayer.lazyInit.getInstance(dialog.requireContext()).stopPlayback();


                // Get the appropriate language based on the enabled flag
                Language language;
                if (enabled) {
                    Language language1 = dialog.language1;
        if (language1 == null) {
            // The helper throws UninitializedPropertyAccessException itself, so the throw null
            // after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("language1");
            throw null;
        }
                    language = language1;
                } else {
                    Language language2 = dialog.language2;
        if (language2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("language2");
            throw null;
        }
                    language = language2;
                }

                String string = language.speechToTextLangCode;


                // Create the intent for speech recognition
                Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                // The same code is passed under three keys: the action name, LANGUAGE and
                // LANGUAGE_PREFERENCE. free_form selects the free-form language model rather than
                // the web-search one.
                intent.putExtra("android.speech.action.RECOGNIZE_SPEECH", string);
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                intent.putExtra("android.speech.extra.LANGUAGE", string);
                intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", string);
                // false asks the recogniser for transcriptions rather than only language details.
                intent.putExtra("android.speech.extra.ONLY_RETURN_LANGUAGE_PREFERENCE", false);


                try {

                        ActivityResultLauncher<Intent> launcher = dialog.speechLauncher;
        // With no launcher set, the click does nothing and shows nothing.
        if (launcher != null) {
                            launcher.launch(intent);
                        }



                } catch (ActivityNotFoundException e) {
                    // Raised when no activity can handle the recognition intent. The user then
                    // gets a toast and is sent to the store page for the speech package.
                    e.printStackTrace();
                    Toast.makeText(dialog.requireActivity(), dialog.getString(R.string.you_need_to_install_google_for_voice_search), Toast.LENGTH_SHORT).show();
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("market://details?id=com.google.android.tts"));
                    // Without a store app either, the toast is all that is shown.
                    try {
                        dialog.startActivity(intent2);
                    } catch (ActivityNotFoundException noStore) {
                        noStore.printStackTrace();
                    }
                    

                }
                break;
            default:
                fragment.swapLanguages = enabled;
                new InputBottomSheetFragment().show(
                        fragment.getParentFragmentManager(),
                        "InputBottomSheetDialogFragment"
                );
                break;

        }
    }
}
