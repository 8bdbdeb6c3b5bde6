/*
 * Turns an inflated fragment_translator layout into one object with a typed field per view.
 * inflate builds the view tree and passes its root to bind; bind looks up each id in a fixed
 * order, stops at the first id it cannot find, and otherwise hands every view to the private
 * constructor in one call. The fields are final, so a binding always points at the views of the
 * one tree it was built from, and a new tree needs a new bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import free_translator.frzh.R;

/**
 * View binding of {@code fragment_translator}: one field per view that the translator screen
 * uses, found below the root LinearLayout.
 */
public final class TranslatorFragmentBinding implements ViewBinding {
    /**
     * Held as LinearLayout because bind casts the root to that type before constructing.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once in the constructor and never changed; each field holds the view bind found under
     * the R.id of the same name.
     */
    @NonNull
    public final FloatingActionButton btnAddRemoveToFavorites;

    @NonNull
    public final FloatingActionButton btnCleanPasteInput;

    @NonNull
    public final FloatingActionButton btnCopyInput;

    @NonNull
    public final FloatingActionButton btnCopyOutput;

    @NonNull
    public final FloatingActionButton btnFullScreen;

    /**
     * An ImageButton rather than a FloatingActionButton, like btnSwap; bind fails on this id if
     * the layout puts a view of an unrelated type there.
     */
    @NonNull
    public final ImageButton btnHideShowBottomBar;

    @NonNull
    public final FloatingActionButton btnImageRecognizer;

    @NonNull
    public final FloatingActionButton btnPlayInput;

    @NonNull
    public final FloatingActionButton btnPlayOutput;

    @NonNull
    public final FloatingActionButton btnReport;

    @NonNull
    public final FloatingActionButton btnShareOutput;

    @NonNull
    public final ImageButton btnSwap;

    @NonNull
    public final FloatingActionButton btnTranslate;

    @NonNull
    public final FloatingActionButton btnVoiceRecognizer;

    /**
     * Typed TextView, so any TextView subclass under this id binds here; a Button would also fit,
     * since Button extends TextView.
     */
    @NonNull
    public final TextView btnWarningSwapLang;

    @NonNull
    public final EditText etInput;

    /**
     * Typed as plain View, so bind accepts any view under this id.
     */
    @NonNull
    public final View gradietOutputView;

    @NonNull
    public final LinearLayout linLayTranslationError;

    @NonNull
    public final LinearLayout llButtonsOutput;

    @NonNull
    public final LinearLayout llSwitcher;

    @NonNull
    public final ProgressBar pbLoadingAudioInput;

    @NonNull
    public final ProgressBar pbLoadingAudioOutput;

    @NonNull
    public final ProgressBar pbTranslating;

    @NonNull
    public final RecyclerView rvWords;

    @NonNull
    public final ScrollView scrollViewOutPut;

    @NonNull
    public final TextView tvlang1;

    @NonNull
    public final TextView tvlang2;

    @NonNull
    public final TextView tvOutput;

    /**
     * Private: instances come only from bind, which passes views it has already found and checked
     * for null.
     */
    private TranslatorFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull FloatingActionButton btnAddRemoveToFavorites,
            @NonNull FloatingActionButton btnCleanPasteInput,
            @NonNull FloatingActionButton btnCopyInput,
            @NonNull FloatingActionButton btnCopyOutput,
            @NonNull FloatingActionButton btnFullScreen,
            @NonNull ImageButton btnHideShowBottomBar,
            @NonNull FloatingActionButton btnImageRecognizer,
            @NonNull FloatingActionButton btnPlayInput,
            @NonNull FloatingActionButton btnPlayOutput,
            @NonNull FloatingActionButton btnReport,
            @NonNull FloatingActionButton btnShareOutput,
            @NonNull ImageButton btnSwap,
            @NonNull FloatingActionButton btnTranslate,
            @NonNull FloatingActionButton btnVoiceRecognizer,
            @NonNull TextView btnWarningSwapLang,
            @NonNull EditText etInput,
            @NonNull View gradietOutputView,
            @NonNull LinearLayout linLayTranslationError,
            @NonNull LinearLayout llButtonsOutput,
            @NonNull LinearLayout llSwitcher,
            @NonNull ProgressBar pbLoadingAudioInput,
            @NonNull ProgressBar pbLoadingAudioOutput,
            @NonNull ProgressBar pbTranslating,
            @NonNull RecyclerView rvWords,
            @NonNull ScrollView scrollViewOutPut,
            @NonNull TextView tvlang1,
            @NonNull TextView tvlang2,
            @NonNull TextView tvOutput) {
        // Only stores; all lookups and null checks happen in bind before this runs.
        this.rootView = rootView;
        this.btnAddRemoveToFavorites = btnAddRemoveToFavorites;
        this.btnCleanPasteInput = btnCleanPasteInput;
        this.btnCopyInput = btnCopyInput;
        this.btnCopyOutput = btnCopyOutput;
        this.btnFullScreen = btnFullScreen;
        this.btnHideShowBottomBar = btnHideShowBottomBar;
        this.btnImageRecognizer = btnImageRecognizer;
        this.btnPlayInput = btnPlayInput;
        this.btnPlayOutput = btnPlayOutput;
        this.btnReport = btnReport;
        this.btnShareOutput = btnShareOutput;
        this.btnSwap = btnSwap;
        this.btnTranslate = btnTranslate;
        this.btnVoiceRecognizer = btnVoiceRecognizer;
        this.btnWarningSwapLang = btnWarningSwapLang;
        this.etInput = etInput;
        this.gradietOutputView = gradietOutputView;
        this.linLayTranslationError = linLayTranslationError;
        this.llButtonsOutput = llButtonsOutput;
        this.llSwitcher = llSwitcher;
        this.pbLoadingAudioInput = pbLoadingAudioInput;
        this.pbLoadingAudioOutput = pbLoadingAudioOutput;
        this.pbTranslating = pbTranslating;
        this.rvWords = rvWords;
        this.scrollViewOutPut = scrollViewOutPut;
        this.tvlang1 = tvlang1;
        this.tvlang2 = tvlang2;
        this.tvOutput = tvOutput;
    }

    /**
     * Returns the same LinearLayout that bind received, typed more narrowly than the View of
     * ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a fresh tree and binds it; the returned binding's getRoot is the new root, whether
     * or not it was attached.
     */
    @NonNull
    public static TranslatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which bind needs; parent still supplies the layout params for that root. With
        // attachToRoot true inflate would return parent, and bind would then search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.fragment_translator, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it has just been added to parent.
        return bind(root);
    }

    /**
     * Finds every view by id below rootView. A missing view throws a NullPointerException that
     * names its id; a root that is not a LinearLayout throws a ClassCastException.
     */
    @NonNull
    public static TranslatorFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; after a break it still names the view that was
        // not found, which the throw at the end reports.
        int id;
        // A labelled block: any break skips the return at its end and falls through to the throw
        // below, so the method either returns a full binding or throws, and never returns null.
        missingId: {
            id = R.id.btnAddRemoveToFavorites;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment; a view of another type under this id throws ClassCastException here,
            // before any later id is tried.
            FloatingActionButton btnAddRemoveToFavorites = ViewBindings.findChildViewById(rootView, id);
            if (btnAddRemoveToFavorites == null) {
                break missingId;
            }

            // Lookups run in field order and the first missing id ends the search: if both
            // btnCleanPasteInput and tvOutput were missing, the message would name only
            // btnCleanPasteInput.
            id = R.id.btnCleanPasteInput;
            FloatingActionButton btnCleanPasteInput = ViewBindings.findChildViewById(rootView, id);
            if (btnCleanPasteInput == null) {
                break missingId;
            }

            id = R.id.btnCopyInput;
            FloatingActionButton btnCopyInput = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyInput == null) {
                break missingId;
            }

            id = R.id.btnCopyOutput;
            FloatingActionButton btnCopyOutput = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyOutput == null) {
                break missingId;
            }

            id = R.id.btnFullScreen;
            FloatingActionButton btnFullScreen = ViewBindings.findChildViewById(rootView, id);
            if (btnFullScreen == null) {
                break missingId;
            }

            id = R.id.btnHideShowBottomBar;
            ImageButton btnHideShowBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (btnHideShowBottomBar == null) {
                break missingId;
            }

            id = R.id.btnImageRecognizer;
            FloatingActionButton btnImageRecognizer = ViewBindings.findChildViewById(rootView, id);
            if (btnImageRecognizer == null) {
                break missingId;
            }

            id = R.id.btnPlayInput;
            FloatingActionButton btnPlayInput = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayInput == null) {
                break missingId;
            }

            id = R.id.btnPlayOutput;
            FloatingActionButton btnPlayOutput = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayOutput == null) {
                break missingId;
            }

            id = R.id.btnReport;
            FloatingActionButton btnReport = ViewBindings.findChildViewById(rootView, id);
            if (btnReport == null) {
                break missingId;
            }

            id = R.id.btnShareOutput;
            FloatingActionButton btnShareOutput = ViewBindings.findChildViewById(rootView, id);
            if (btnShareOutput == null) {
                break missingId;
            }

            id = R.id.btnSwap;
            ImageButton btnSwap = ViewBindings.findChildViewById(rootView, id);
            if (btnSwap == null) {
                break missingId;
            }

            id = R.id.btnTranslate;
            FloatingActionButton btnTranslate = ViewBindings.findChildViewById(rootView, id);
            if (btnTranslate == null) {
                break missingId;
            }

            id = R.id.btnVoiceRecognizer;
            FloatingActionButton btnVoiceRecognizer = ViewBindings.findChildViewById(rootView, id);
            if (btnVoiceRecognizer == null) {
                break missingId;
            }

            id = R.id.btnWarningSwapLang;
            TextView btnWarningSwapLang = ViewBindings.findChildViewById(rootView, id);
            if (btnWarningSwapLang == null) {
                break missingId;
            }

            // Typed EditText, so the cast requires an EditText or one of its subclasses under this
            // id.
            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.gradietOutputView;
            View gradietOutputView = ViewBindings.findChildViewById(rootView, id);
            if (gradietOutputView == null) {
                break missingId;
            }

            // linLayTranslationError, llButtonsOutput and llSwitcher all bind LinearLayouts; the
            // casts cannot tell them apart, so a layout that swapped two of these ids would still
            // bind without error.
            id = R.id.linLayTranslationError;
            LinearLayout linLayTranslationError = ViewBindings.findChildViewById(rootView, id);
            if (linLayTranslationError == null) {
                break missingId;
            }

            id = R.id.llButtonsOutput;
            LinearLayout llButtonsOutput = ViewBindings.findChildViewById(rootView, id);
            if (llButtonsOutput == null) {
                break missingId;
            }

            id = R.id.llSwitcher;
            LinearLayout llSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (llSwitcher == null) {
                break missingId;
            }

            id = R.id.pbLoadingAudioInput;
            ProgressBar pbLoadingAudioInput = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingAudioInput == null) {
                break missingId;
            }

            id = R.id.pbLoadingAudioOutput;
            ProgressBar pbLoadingAudioOutput = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingAudioOutput == null) {
                break missingId;
            }

            id = R.id.pbTranslating;
            ProgressBar pbTranslating = ViewBindings.findChildViewById(rootView, id);
            if (pbTranslating == null) {
                break missingId;
            }

            id = R.id.rvWords;
            RecyclerView rvWords = ViewBindings.findChildViewById(rootView, id);
            if (rvWords == null) {
                break missingId;
            }

            id = R.id.scrollViewOutPut;
            ScrollView scrollViewOutPut = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewOutPut == null) {
                break missingId;
            }

            id = R.id.tvlang1;
            TextView tvlang1 = ViewBindings.findChildViewById(rootView, id);
            if (tvlang1 == null) {
                break missingId;
            }

            id = R.id.tvlang2;
            TextView tvlang2 = ViewBindings.findChildViewById(rootView, id);
            if (tvlang2 == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all 28 ids were found.
            id = R.id.tvOutput;
            TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
            if (tvOutput == null) {
                break missingId;
            }

            // The root cast comes only after every lookup, so a root that is not a LinearLayout is
            // reported only when all views were found; with a missing view the
            // NullPointerException comes first.
            return new TranslatorFragmentBinding((LinearLayout) rootView,
                    btnAddRemoveToFavorites, btnCleanPasteInput, btnCopyInput, btnCopyOutput,
                    btnFullScreen, btnHideShowBottomBar, btnImageRecognizer, btnPlayInput,
                    btnPlayOutput, btnReport, btnShareOutput, btnSwap, btnTranslate,
                    btnVoiceRecognizer, btnWarningSwapLang, etInput, gradietOutputView,
                    linLayTranslationError, llButtonsOutput, llSwitcher, pbLoadingAudioInput,
                    pbLoadingAudioOutput, pbTranslating, rvWords, scrollViewOutPut, tvlang1,
                    tvlang2, tvOutput);
        }
        // getResourceName returns the full name in package:type/entry form, so the message names
        // the id rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown although no null was dereferenced, so callers that handle lookup failures must
        // catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
