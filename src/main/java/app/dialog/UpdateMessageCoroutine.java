/*
 * Runs a message update for a chat DialogFragment as a coroutine body, with kind fixed per
 * instance. invoke builds a fresh instance through create, which carries over the fragment,
 * message and kind, and runs its invokeSuspend at once with Unit. invokeSuspend contains no
 * suspending call, so every kind finishes in one pass. Kind 0 hands the work to the fragment's
 * updateMessage; the other kinds find the stored message by id in the view model list, replace it
 * in place, refresh its adapter row and scroll to it.
 */
package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.history.TranslationViewModel;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import model.ChatMessage;

import kotlin.ResultKt;

import russian.english.translator.ui.fragment.DialogFragment;

import app.tts.AppPrefs;

public final class UpdateMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Copied into every instance create makes; values outside 0 to 3 become 4 in the copy.
     */
    public final int kind;
    public final DialogFragment fragment;
    /**
     * The replacement message; its id is the key used to find the stored one.
     */
    public final ChatMessage message;

    public UpdateMessageCoroutine(DialogFragment dialogFragment, ChatMessage chatMessage, Continuation continuation, int kind) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.fragment = dialogFragment;
        this.message = chatMessage;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                // Each call works on a new instance from create, bound to the given continuation;
                // this instance only supplies the fields.
                UpdateMessageCoroutine updateMessageCoroutine = (UpdateMessageCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The Unit passed in is the success result that throwOnFailure checks first.
                updateMessageCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                // Every case runs the same three steps; only the local names differ.
                UpdateMessageCoroutine updateMessageCoroutine2 = (UpdateMessageCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                updateMessageCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                UpdateMessageCoroutine updateMessageCoroutine3 = (UpdateMessageCoroutine) create(coroutineScope, continuation);
                Unit unit3 = Unit.INSTANCE;
                updateMessageCoroutine3.invokeSuspend(unit3);
                return unit3;
            case 3:
                UpdateMessageCoroutine updateMessageCoroutine4 = (UpdateMessageCoroutine) create(coroutineScope, continuation);
                Unit unit4 = Unit.INSTANCE;
                updateMessageCoroutine4.invokeSuspend(unit4);
                return unit4;
            default:
                UpdateMessageCoroutine updateMessageCoroutine5 = (UpdateMessageCoroutine) create(coroutineScope, continuation);
                Unit unit5 = Unit.INSTANCE;
                updateMessageCoroutine5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        DialogFragment dialogFragment = this.fragment;
        ChatMessage chatMessage = this.message;
        switch (this.kind) {
            case 0:
                return new UpdateMessageCoroutine(dialogFragment, chatMessage, continuation, 0);
            case 1:
                return new UpdateMessageCoroutine(dialogFragment, chatMessage, continuation, 1);
            case 2:
                return new UpdateMessageCoroutine(dialogFragment, chatMessage, continuation, 2);
            case 3:
                return new UpdateMessageCoroutine(dialogFragment, chatMessage, continuation, 3);
            default:
                // Any kind other than 0 to 3 is rebuilt as 4, which invokeSuspend handles in its
                // default branch.
                return new UpdateMessageCoroutine(dialogFragment, chatMessage, continuation, 4);
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Every path that does not throw returns Unit, including when no stored message has the
        // id.
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        DialogFragment dialogFragment = this.fragment;
        ChatMessage chatMessage = this.message;
        // Kinds 1-4 replace the stored message with the same id and refresh its row;
        // kinds 1 and 3 also play it when auto-play is on
        switch (kind) {
            case 0:
                // Each body first passes the incoming result to ResultKt.throwOnFailure before
                // touching any state.
                ResultKt.throwOnFailure(obj);
                dialogFragment.updateMessage(chatMessage);
                break;
            case 1: {
                ResultKt.throwOnFailure(obj);
                // An unset viewModel throws before the list is searched.
                TranslationViewModel translationViewModel = dialogFragment.viewModel;
                if (translationViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Linear search by id: ids [3, 8, 5] with message id 5 end at index 2. An empty
                // list gives -1 at once, and with duplicate ids the first match wins.
                ArrayList list = translationViewModel.items;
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
                    if (((ChatMessage) item).id == chatMessage.id) {
                        break;
                    }
                    // index moves only after a miss, so at the break it equals the position of the
                    // matching item.
                    index++;
                }
                // With no match, the list, adapter and scroll position are left as they were.
                if (index != -1) {
                    TranslationViewModel translationViewModel2 = dialogFragment.viewModel;
                    if (translationViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Replacing in place keeps the list size and order, so only that one index is
                    // notified.
                    translationViewModel2.items.set(index, chatMessage);

                    RecyclerView.Adapter baseAdapter = dialogFragment.messageAdapter;
                    if (baseAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    // The row is notified before any playback starts.
                    baseAdapter.notifyItemChanged(index);
                    // Error messages are never played here, whatever the setting.
                    if (!chatMessage.isError) {
                        AppPrefs appPrefs = dialogFragment.spHelper;
                        // spHelper is read only for non-error messages, so an unset spHelper
                        // throws only on that path.
                        if (appPrefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                            throw null;
                        }
                        if (appPrefs.isAutoPlayEnabled()) {
                            DialogFragment.pushToWidget(dialogFragment, chatMessage);
                        }
                    }
                    // Scrolling happens for error and non-error messages alike, after the row is
                    // refreshed.
                    dialogFragment.scrollToPosition(index);
                    break;
                }
                break;
            }
            case 2: {
                // Kind 2 repeats kind 1's search and replacement but never plays the message, even
                // when auto-play is on.
                ResultKt.throwOnFailure(obj);
                TranslationViewModel translationViewModel3 = dialogFragment.viewModel;
                if (translationViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList list2 = translationViewModel3.items;
                int size2 = list2.size();
                // index2 ends as -1 only after all size2 items were compared without a match.
                int index2 = 0;
                int i2 = 0;
                while (true) {
                    if (i2 >= size2) {
                        index2 = -1;
                        break;
                    }
                    Object item2 = list2.get(i2);
                    i2++;
                    if (((ChatMessage) item2).id == chatMessage.id) {
                        break;
                    }
                    index2++;
                }
                if (index2 != -1) {
                    TranslationViewModel translationViewModel4 = dialogFragment.viewModel;
                    if (translationViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // set keeps the list size, so the positions of the other rows stay valid.
                    translationViewModel4.items.set(index2, chatMessage);

                    RecyclerView.Adapter baseAdapter2 = dialogFragment.messageAdapter;
                    if (baseAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    baseAdapter2.notifyItemChanged(index2);
                    // The scroll target is the same index that was just notified.
                    dialogFragment.scrollToPosition(index2);
                    break;
                }
                break;
            }
            case 3: {
                // Kind 3 follows kind 1 step for step, auto-play included.
                ResultKt.throwOnFailure(obj);
                TranslationViewModel translationViewModel5 = dialogFragment.viewModel;
                if (translationViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList list3 = translationViewModel5.items;
                int size3 = list3.size();
                int index3 = 0;
                int i3 = 0;
                while (true) {
                    if (i3 >= size3) {
                        index3 = -1;
                        break;
                    }
                    Object item3 = list3.get(i3);
                    i3++;
                    if (((ChatMessage) item3).id == chatMessage.id) {
                        break;
                    }
                    index3++;
                }
                if (index3 != -1) {
                    TranslationViewModel translationViewModel6 = dialogFragment.viewModel;
                    if (translationViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    translationViewModel6.items.set(index3, chatMessage);

                    RecyclerView.Adapter baseAdapter3 = dialogFragment.messageAdapter;
                    if (baseAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    baseAdapter3.notifyItemChanged(index3);
                    // As in kind 1, error messages skip playback, and spHelper is read only for
                    // non-error ones.
                    if (!chatMessage.isError) {
                        AppPrefs appPrefs2 = dialogFragment.spHelper;
                        if (appPrefs2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                            throw null;
                        }
                        if (appPrefs2.isAutoPlayEnabled()) {
                            DialogFragment.pushToWidget(dialogFragment, chatMessage);
                        }
                    }
                    dialogFragment.scrollToPosition(index3);
                    break;
                }
                break;
            }
            default: {
                // The default branch serves kind 4 and any other value above 3, and matches kind 2
                // with no auto-play.
                ResultKt.throwOnFailure(obj);
                TranslationViewModel translationViewModel7 = dialogFragment.viewModel;
                if (translationViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                ArrayList list4 = translationViewModel7.items;
                int size4 = list4.size();
                int index4 = 0;
                int i4 = 0;
                while (true) {
                    if (i4 >= size4) {
                        index4 = -1;
                        break;
                    }
                    Object item4 = list4.get(i4);
                    i4++;
                    if (((ChatMessage) item4).id == chatMessage.id) {
                        break;
                    }
                    index4++;
                }
                if (index4 != -1) {
                    TranslationViewModel translationViewModel8 = dialogFragment.viewModel;
                    if (translationViewModel8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Replacing by index leaves every other row's position unchanged.
                    translationViewModel8.items.set(index4, chatMessage);

                    RecyclerView.Adapter baseAdapter4 = dialogFragment.messageAdapter;
                    if (baseAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    baseAdapter4.notifyItemChanged(index4);
                    // Runs only when a match was found, like every other step in this branch.
                    dialogFragment.scrollToPosition(index4);
                    break;
                }
                break;
            }
        }
        // Unit is returned rather than the suspension marker, so the coroutine completes here.
        return unit;
    }
}
