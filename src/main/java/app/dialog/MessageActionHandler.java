/*
 * Handles one-argument callbacks from a chat DialogFragment, with kind fixed at construction. Kind
 * 0 saves the auto-play switch in preferences. Kind 1 passes a message to updateMessage. Kind 2
 * opens InputBottomSheetFragment with the message id and text. Any other kind deletes the message
 * by id from the view model list, tells the adapter, and starts ItemUpdateCoroutine with the
 * removed message. Each branch casts its argument to the type it expects, so a kind paired with
 * the wrong argument throws ClassCastException.
 */
package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import app.chat.MessageAdapter;

import app.history.TranslationViewModel;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import model.ChatMessage;

import russian.english.translator.ui.fragment.DialogFragment;

import app.tts.AppPrefs;

public final class MessageActionHandler implements Function1 {
    /**
     * 0 to 2 have their own branches; every other value deletes a message.
     */
    public final int kind;
    public final DialogFragment fragment;

    public MessageActionHandler(int kind, DialogFragment dialogFragment) {
        this.kind = kind;
        this.fragment = dialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a Boolean; null throws NullPointerException when it is
                // unboxed.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                AppPrefs appPrefs = this.fragment.spHelper;
                if (appPrefs != null) {
                    appPrefs.setBoolean("AutoPlayEnabled", booleanValue);

                    return Unit.INSTANCE;
                }
                // Reached only when spHelper is unset, so the preference is not written.
                Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                throw null;
            case 1:
                ChatMessage chatMessage = (ChatMessage) obj;
                Intrinsics.checkNotNullParameter(chatMessage, "msg");
                this.fragment.updateMessage(chatMessage);

                return Unit.INSTANCE;
            case 2:
                ChatMessage message = (ChatMessage) obj;
                Intrinsics.checkNotNullParameter(message, "message");

                long id = message.id;
                String str = message.text;
                // Throws if the message text is null, before the sheet is built.
                Intrinsics.checkNotNullParameter(str, "messageText");

                InputBottomSheetFragment inputDialog = new InputBottomSheetFragment();
                Bundle bundle = new Bundle();
                // The id and text go in as fragment arguments, so they survive the sheet being
                // recreated.
                bundle.putLong("arg_message_id", id);
                bundle.putString("arg_message_text", str);
                inputDialog.setArguments(bundle);
                // Shown through the parent fragment manager under a fixed tag.
                inputDialog.show(this.fragment.getParentFragmentManager(), "InputBottomSheetDialogFragment");

                return Unit.INSTANCE;
            default:
                ChatMessage message2 = (ChatMessage) obj;
                Intrinsics.checkNotNullParameter(message2, "message");
                long messageId = message2.id;
                DialogFragment dialogFragment = this.fragment;
                TranslationViewModel translationViewModel = dialogFragment.viewModel;
                if (translationViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Find the position of the message with this id, -1 if absent
                ArrayList list = translationViewModel.items;
                // Linear search by id: ids [4, 7, 9] with messageId 7 stop at index 1. An empty
                // list or no match gives -1, and with duplicate ids only the first match is found.
                int size = list.size();
                int index = 0;
                int i = 0;
                while (true) {
                    if (i >= size) {
                        index = -1;
                        break;
                    }
                    Object item = list.get(i);
                    i++;
                    if (((ChatMessage) item).id == messageId) {
                        break;
                    }
                    index++;
                }

                // An unknown id leaves the list and adapter as they were and still returns Unit.
                if (index != -1) {
                    TranslationViewModel viewModel1 = dialogFragment.viewModel;
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The message is read before it is removed, so it can be handed to
                    // ItemUpdateCoroutine afterwards.
                    ChatMessage removedMessage = (ChatMessage) viewModel1.items.get(index);
                    TranslationViewModel viewModel2 = dialogFragment.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // remove(int) removes by position, not by object.
                    viewModel2.items.remove(index);

                    RecyclerView.Adapter baseAdapter = dialogFragment.messageAdapter;
                    if (baseAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // A range of one at the old index lets the rows below move up without a full
                    // redraw.
                    baseAdapter.notifyItemRangeRemoved(index, 1);

                    TranslationViewModel viewModel3 = dialogFragment.viewModel;
                    if (viewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // When the last message is deleted, showFooter is cleared and the whole adapter
                    // is notified.
                    if (viewModel3.items.isEmpty()) {
                        MessageAdapter messageAdapter = dialogFragment.messageAdapter;
                        if (messageAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                            throw null;
                        }
                        messageAdapter.showFooter = false;
                        messageAdapter.notifyDataSetChanged();
                    }

                    // The coroutine gets the removed message and runs in the view lifecycle scope,
                    // so it is cancelled if the view is destroyed.
                    BuildersKt.launch(
                            LifecycleOwnerKt.getLifecycleScope(dialogFragment.getViewLifecycleOwner()),
                            EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT,
                            new ItemUpdateCoroutine(dialogFragment, removedMessage, null, 0)
                    );
                    // Runs after the removal, so it sees the list's new size.
                    dialogFragment.updateEmptyState();
                }
                return Unit.INSTANCE;
        }
    }
}
