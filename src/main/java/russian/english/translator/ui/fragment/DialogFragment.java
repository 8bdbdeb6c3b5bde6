/*
 * Runs a two-sided chat screen: the layout is inflated and checked view by view, a RecyclerView
 * shows the items list of an activity-scoped TranslationViewModel through a MessageAdapter, and
 * each side gets mic and keyboard buttons that depend on whether that side's language has speech
 * to text. Text comes back through speechLauncher or the fragment result listener, both handled by
 * SpeechResultListener. sendMessage appends a new ChatMessage and starts SaveTranslationCoroutine
 * on the IO dispatcher, and updateMessage later swaps in a copy matched by id. Calls must follow
 * the lifecycle: onAttach sets viewModel, onCreateView sets binding, onViewCreated copies views
 * and creates languageManager, and onResume relies on all three.
 */
package russian.english.translator.ui.fragment;

import app.chat.MessageAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.FragmentTranslatorBinding;

import app.dialog.ClearChatProvider;
import app.dialog.DeferredAction;
import app.dialog.DialogClickListener;
import app.dialog.MessageActionHandler;
import app.dialog.MessageLoadCoroutine;
import app.dialog.SaveTranslationCoroutine;
import app.dialog.SpeechResultListener;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import free_translator.frzh.R;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.tts.AppPrefs;
import app.tts.AudioPlayer;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.language.Language;
import app.language.LanguageRepository;

import model.ChatMessage;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;

import app.coroutines.ActionContinuation;

import app.solrono.SolroNo;

import app.history.TranslationViewModel;
import app.history.ViewModelFactory;

public final class DialogFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the fragment
     * has a view.
     */
    public FragmentTranslatorBinding binding;
    /**
     * Taken from the activity's ViewModelStore, so the instance and its items outlive this
     * fragment's view and can be shared with other fragments of the same activity.
     */
    public TranslationViewModel viewModel;
    public MessageAdapter messageAdapter;
    public SolroNo languageManager;
    public AppPrefs spHelper;
    public Language language1;
    public Language language2;
    /**
     * Chooses the direction in sendMessage: true sends from language1 to language2, false sends
     * from language2 to language1. The flag is also stored in each new ChatMessage.
     */
    public boolean swapLanguages;
    /**
     * Registered in onViewCreated, with results going to a SpeechResultListener bound to this
     * fragment.
     */
    public ActivityResultLauncher<Intent> speechLauncher;

    /**
     * These view fields are copied from binding in onViewCreated, and onPause and onResume use
     * them directly instead of reading binding.
     */
    public FloatingActionButton btnKeyboardMy;
    public FloatingActionButton btnKeyboardOther;
    public FloatingActionButton btnMyMic;
    public FloatingActionButton btnOtherMic;
    public RecyclerView rvMessages;

    /**
     * This holds the list position between onPause and onResume only.
     */
    public Parcelable savedScrollState;

    /**
     * Builds the ViewModelProvider on the activity's store with a factory that wraps
     * ClearChatProvider in mode 1. The key is the library's default-key prefix joined to the
     * class's qualified name, which matches the key a plain
     * provider.get(TranslationViewModel.class) would use. A class without a qualified name, such
     * as an anonymous class, is rejected before any lookup.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        FragmentActivity activity = requireActivity();
        ViewModelFactory factory = new ViewModelFactory(new ClearChatProvider(1, this));
        ViewModelProvider provider = new ViewModelProvider(activity.getViewModelStore(), factory, activity.getDefaultViewModelCreationExtras());
        KClass modelClass = Reflection.getOrCreateKotlinClass(TranslationViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (TranslationViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
    }

    /**
     * Builds FragmentTranslatorBinding by hand from the inflated layout. The inflated root must be
     * a ConstraintLayout because of the cast when it is returned.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog, container, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.btnKeyboardMy;
        // Each nested lookup first sets missingId to the id it is about to search for, so the
        // exception below names the first absent view. For example, if btnMyMic is absent,
        // missingId is already btnMyMic when its lookup returns null.
        FloatingActionButton btnKeyboardMy = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.btnKeyboardMy);
        if (btnKeyboardMy != null) {
            missingId = R.id.btnKeyboardOther;
            FloatingActionButton btnKeyboardOther = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.btnKeyboardOther);
            if (btnKeyboardOther != null) {
                missingId = R.id.btnMyMic;
                FloatingActionButton btnMyMic = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.btnMyMic);
                if (btnMyMic != null) {
                    missingId = R.id.btnOtherMic;
                    FloatingActionButton btnOtherMic = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.btnOtherMic);
                    if (btnOtherMic != null) {
                        missingId = R.id.cardMyLanguage;
                        MaterialCardView cardMyLanguage = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardMyLanguage);
                        if (cardMyLanguage != null) {
                            missingId = R.id.cardOtherLanguage;
                            MaterialCardView cardOtherLanguage = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardOtherLanguage);
                            if (cardOtherLanguage != null) {
                                missingId = R.id.emptyStateContainer;
                                LinearLayout emptyStateContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.emptyStateContainer);
                                if (emptyStateContainer != null) {
                                    missingId = R.id.micButtonContainer;
                                    // micButtonContainer has to be present, but it is only checked
                                    // here and is not stored in the binding.
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.micButtonContainer) != null) {
                                        missingId = R.id.rvMessages;
                                        RecyclerView rvMessages = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvMessages);
                                        if (rvMessages != null) {
                                            missingId = R.id.tvMyLanguageSelectable;
                                            TextView tvMyLanguageSelectable = (TextView) ViewBindings.findChildViewById(view, R.id.tvMyLanguageSelectable);
                                            if (tvMyLanguageSelectable != null) {
                                                missingId = R.id.tvMyLanguageStatic;
                                                TextView tvMyLanguageStatic = (TextView) ViewBindings.findChildViewById(view, R.id.tvMyLanguageStatic);
                                                if (tvMyLanguageStatic != null) {
                                                    missingId = R.id.tvOtherLanguageSelectable;
                                                    TextView tvOtherLanguageSelectable = (TextView) ViewBindings.findChildViewById(view, R.id.tvOtherLanguageSelectable);
                                                    if (tvOtherLanguageSelectable != null) {
                                                        missingId = R.id.tvOtherLanguageStatic;
                                                        TextView tvOtherLanguageStatic = (TextView) ViewBindings.findChildViewById(view, R.id.tvOtherLanguageStatic);
                                                        if (tvOtherLanguageStatic != null) {
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            FragmentTranslatorBinding newBinding = new FragmentTranslatorBinding(0);
                                                            newBinding.btnKeyboardMy = btnKeyboardMy;
                                                            newBinding.btnKeyboardOther = btnKeyboardOther;
                                                            newBinding.btnMyMic = btnMyMic;
                                                            newBinding.btnOtherMic = btnOtherMic;
                                                            newBinding.cardMyLanguage = cardMyLanguage;
                                                            newBinding.cardOtherLanguage = cardOtherLanguage;
                                                            newBinding.emptyStateContainer = emptyStateContainer;
                                                            newBinding.rvMessages = rvMessages;
                                                            newBinding.tvMyLanguageSelectable = tvMyLanguageSelectable;
                                                            newBinding.tvMyLanguageStatic = tvMyLanguageStatic;
                                                            newBinding.tvOtherLanguageSelectable = tvOtherLanguageSelectable;
                                                            newBinding.tvOtherLanguageStatic = tvOtherLanguageStatic;
                                                            binding = newBinding;
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a required child view was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // From here on, any method that reads binding (labels, empty state, scrolling) fails until
        // onCreateView builds a new binding.
        binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Сохраняем позицию прокрутки
        RecyclerView.LayoutManager lm = rvMessages.getLayoutManager();
        // This is null when there is no layout manager, and then onResume restores nothing.
        savedScrollState = (lm != null) ? lm.onSaveInstanceState() : null;
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Восстанавливаем сохранённую позицию прокрутки
        if (savedScrollState != null) {
            RecyclerView.LayoutManager lm = rvMessages.getLayoutManager();
            if (lm != null) lm.onRestoreInstanceState(savedScrollState);
            // Cleared after use so the same saved state is not applied again on a later resume.
            savedScrollState = null;
        }

        // Languages are read again on every onResume, so labels and input buttons follow the current
        // choice in languageManager.
        updateLanguageLabels();
        // These calls rely on language1 and language2, which updateLanguageLabels has just
        // re-read.
        setupInputButtons(btnMyMic, btnKeyboardMy, true);
        setupInputButtons(btnOtherMic, btnKeyboardOther, false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        AudioPlayer.lazyInit.getInstance(requireContext()).stopPlayback();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are copied out of binding, so onCreateView must have completed before this.
        rvMessages = binding.rvMessages;

        btnMyMic = binding.btnMyMic;
        btnOtherMic = binding.btnOtherMic;

        btnKeyboardMy = binding.btnKeyboardMy;
        btnKeyboardOther = binding.btnKeyboardOther;

        spHelper = AppPrefs.lazyInit.getInstance(requireContext());
        // A new manager is created each time a view is created. It must exist before
        // updateLanguageLabels on the next line of work, which reads it.
        languageManager = new SolroNo(requireContext(), 18);

        updateLanguageLabels();
        StartActivityForResult contract = new StartActivityForResult();
        // Registration happens here, while the fragment has not yet reached STARTED, which the
        // Activity Result API requires.
        speechLauncher = registerForActivityResult(contract, new SpeechResultListener(this));

        // Text size and auto-play are read from preferences only once, at view creation. The four
        // MessageActionHandler instances differ only in their mode number.
        messageAdapter = new MessageAdapter(
                viewModel.items,
                spHelper.getTextSize(),
                spHelper.isAutoPlayEnabled(),
                new ClearChatProvider(0, this),
                new MessageActionHandler(0, this),
                new MessageActionHandler(1, this),
                new MessageActionHandler(2, this),
                new MessageActionHandler(3, this)
        );

        requireContext();
        // The result of the requireContext() call above is discarded, so that call only checks
        // that a context is attached.
        LinearLayoutManager llm = new LinearLayoutManager(requireContext());
        // Stacking from the end lays out items from the bottom, so the newest messages sit next to
        // the input buttons.
        llm.setStackFromEnd(true);
        rvMessages.setLayoutManager(llm);
        rvMessages.setAdapter(messageAdapter);

        // The coroutine runs on the view lifecycle's scope with no extra context, so it uses that
        // scope's main dispatcher and is cancelled when the view is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MessageLoadCoroutine(this, null, 1));

        // Each side starts with its static label shown and its selectable card hidden.
        binding.tvMyLanguageStatic.setVisibility(View.VISIBLE);
        binding.cardMyLanguage.setVisibility(View.GONE);
        binding.tvOtherLanguageStatic.setVisibility(View.VISIBLE);
        binding.cardOtherLanguage.setVisibility(View.GONE);

        setupInputButtons(btnMyMic, btnKeyboardMy, true);
        setupInputButtons(btnOtherMic, btnKeyboardOther, false);

        // Sets the first visibility of the list and the empty-state view from whatever items the
        // ViewModel already holds.
        updateEmptyState();

        // The typing sheet hands its text back under this key while this fragment is started.
        getParentFragmentManager().setFragmentResultListener("InputBottomSheetDialogFragment_REQUEST_KEY", this, new SpeechResultListener(this));
    }

    /**
     * Needs both languageManager and binding. Each side's static and selectable text views get the
     * same language name.
     */
    public final void updateLanguageLabels() {
        language1 = languageManager.getSourceLanguage();
        language2 = languageManager.getTargetLanguage();

        binding.tvMyLanguageStatic.setText(language1.name);
        binding.tvMyLanguageSelectable.setText(language1.name);

        binding.tvOtherLanguageStatic.setText(language2.name);
        binding.tvOtherLanguageSelectable.setText(language2.name);
    }

    /**
     * Finds the first item whose id equals that of the copied message, using a linear scan. For
     * example, with ids [5, 7, 9] and an incoming id of 7, position becomes 1, that slot is
     * replaced and only row 1 is notified. With no match the method returns before the list,
     * adapter or background work are touched.
     */
    public final void updateMessage(ChatMessage newMessage) {
        ChatMessage updatedMessage = ChatMessage.copy(newMessage, 0L, null, true, false, 127);

        ArrayList items = viewModel.items;
        int size = items.size();
        int position = -1;
        for (int i = 0; i < size; i++) {
            if (((ChatMessage) items.get(i)).id == updatedMessage.id) {
                position = i;
                break;
            }
        }

        if (position == -1) return;

        viewModel.items.set(position, updatedMessage);
        messageAdapter.notifyItemChanged(position);
        // The follow-up ActionContinuation in mode 3 runs on the IO dispatcher, within the view
        // lifecycle's scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new ActionContinuation(this, updatedMessage, 3));
    }

    public final void scrollToPosition(int position) {
        // Posting the DeferredAction to the RecyclerView makes it run on the view's message queue,
        // after the current work such as the notify calls in sendMessage.
        binding.rvMessages.post(new DeferredAction(position, this));
    }

    public final void sendMessage(String message) {
        // The source and target codes are chosen from swapLanguages, as described on that field.
        String sourceCode = swapLanguages ? language1.code : language2.code;
        String targetCode = swapLanguages ? language2.code : language1.code;
        // The new message's text-to-speech flag comes from the target language as
        // LanguageRepository reports it.
        boolean isTextToSpeechSupported = LanguageRepository.getLanguage(requireContext(), targetCode).isTextToSpeechSupported;
        ChatMessage chatMessage = new ChatMessage(0L, sourceCode, targetCode, message, "", isTextToSpeechSupported, swapLanguages, true, false);
        // Taken before the add, so position is the index the new message will occupy. For example,
        // with 3 items position is 3, and the list then holds 4.
        int position = viewModel.items.size();

        viewModel.items.add(chatMessage);
        // The footer is turned off before the notify calls, so the next layout draws without it.
        messageAdapter.showFooter = false;
        messageAdapter.notifyDataSetChanged();
        messageAdapter.notifyItemRangeInserted(position, 1);

        scrollToPosition(position);
        updateEmptyState();

        // The save coroutine gets the message, its index and the raw input text, and runs on IO
        // within the view lifecycle's scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveTranslationCoroutine(this, chatMessage, position, message, null));
    }

    /**
     * Does nothing unless auto-play is enabled. Otherwise the shared AudioPlayer speaks the
     * message's translation in its target language.
     */
    public static final void pushToWidget(DialogFragment fragment, ChatMessage message) {
        if (fragment.spHelper.isAutoPlayEnabled()) {
            AudioPlayer.lazyInit.getInstance(fragment.requireContext()).speak(message.translation, message.targetLanguage);
        }
    }

    /**
     * isUserSide picks language1, otherwise language2. With speech to text, the mic button shows a
     * microphone and uses listener mode 1, and the keyboard button is shown with mode 2. Without
     * it, the keyboard button is hidden and the mic button shows a keyboard icon and uses mode 0.
     */
    public final void setupInputButtons(FloatingActionButton btnMic, FloatingActionButton btnKeyboard, boolean isUserSide) {
        if (isUserSide ? language1.hasSpeechToText() : language2.hasSpeechToText()) {
            btnKeyboard.setVisibility(View.VISIBLE);
            btnMic.setImageResource(R.drawable.solar_microphone_outline);
            btnMic.setOnClickListener(new DialogClickListener(this, isUserSide, 1));
            btnKeyboard.setOnClickListener(new DialogClickListener(this, isUserSide, 2));
        } else {
            btnKeyboard.setVisibility(View.GONE);
            btnMic.setImageResource(R.drawable.solar_keyboard_outline);
            btnMic.setOnClickListener(new DialogClickListener(this, isUserSide, 0));
        }
    }

    /**
     * Exactly one of the empty-state container and the message list is visible, chosen by whether
     * viewModel.items is empty.
     */
    public final void updateEmptyState() {
        boolean isEmpty = viewModel.items.isEmpty();
        binding.emptyStateContainer.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.rvMessages.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }
}
