/*
 * Receives text for a DialogFragment from two sources and turns it into messages. Recognition
 * results arrive through onActivityResult, which sends the first transcription as a new message.
 * Results from the typing sheet arrive through onFragmentResult. Without a message id, the text is
 * sent as a new message. With an id, the matching message in the view model is reset to an
 * in-progress state, redrawn and handed to ItemUpdateCoroutine on the IO dispatcher.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.history.TranslationViewModel;
import app.language.Language;
import model.ChatMessage;
import kotlin.jvm.internal.Intrinsics;
import russian.english.translator.ui.fragment.DialogFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SpeechResultListener implements ActivityResultCallback<ActivityResult>, FragmentResultListener {

    public final DialogFragment fragment;

    public SpeechResultListener(DialogFragment fragment) {
        this.fragment = fragment;
    }

    public void onEditResult(android.os.Bundle result) {
        String text = result.getString("arg_message_text");
        // -1 is the default when no id is present and means the text is a new message, not an
        // edit.
        long messageId = result.getLong("arg_message_id", -1L);

        if (messageId == -1L) {
            // A new message with no text is dropped.
            if (text != null) {
                fragment.sendMessage(text);
            }
            return;
        }

        if (text == null) {
            return;
        }

        TranslationViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        ArrayList<ChatMessage> items = viewModel.items;
        int itemIndex = -1;
        // Linear search for the first item with the given id. itemIndex stays -1 if none matches,
        // and the edit is then dropped.
        int i = 0;
        for (ChatMessage chatMessage : items) {
            if (chatMessage.id == messageId) {
                itemIndex = i;
                break;
            }
            i++;
        }
        if (itemIndex == -1) {
            return;
        }

        TranslationViewModel viewModel2 = fragment.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        ChatMessage updatedMessage = (ChatMessage) viewModel2.items.get(itemIndex);
        // The message is edited in place: new text, progress flag on, error cleared and old
        // translation emptied before the work starts.
        updatedMessage.text = text;
        updatedMessage.inProgress = true;
        updatedMessage.isError = false;
        updatedMessage.translation = "";

        String languageCode = updatedMessage.sourceLanguage;
        Language language1 = fragment.language1;
        if (language1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("language1");
            throw null;
        }
        // swapLanguages becomes true when the message's source language equals language1's code,
        // for example source en with language1 en; otherwise it is false.
        fragment.swapLanguages = Intrinsics.areEqual(languageCode, language1.code);

        RecyclerView.Adapter adapter = fragment.messageAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
            throw null;
        }
        // Only the edited row is redrawn.
        adapter.notifyItemChanged(itemIndex);

        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner());
        // The coroutine runs in the view's lifecycle scope on the IO dispatcher, so it is
        // cancelled if the view is destroyed first.
        BuildersKt.launch(lifecycleScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ItemUpdateCoroutine(fragment, updatedMessage, null, 1));
    }

    /**
     * The typing sheet's result (InputBottomSheetDialogFragment_REQUEST_KEY).
     */
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // The request key is not checked, so every key this listener is registered for is handled
        // as an edit result.
        onEditResult(result);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Only RESULT_OK goes on. A cancelled recognition does nothing.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }

        Intent data = result.getData();
        if (data == null) {
            return;
        }

        // RESULTS carries the recognised strings; a missing or empty list ends here with nothing
        // sent.
        ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
        if (results == null || results.isEmpty()) {
            return;
        }

        String first = results.get(0);
        Intrinsics.checkNotNull(first);
        // An empty first transcription is not sent.
        if (first.length() > 0) {
            fragment.sendMessage(first);
        }
    }
}
