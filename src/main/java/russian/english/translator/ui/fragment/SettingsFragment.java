/*
 * Drives a settings screen inside a Fragment. onCreateView inflates the layout once per view,
 * binds its rows, switches and labels by id, restores each control from AppPrefs and then attaches
 * listeners. onViewCreated wires the back button and fetches a TextSizeViewModel scoped to the
 * activity. Row clicks arrive at onClick, which dispatches on the view id to do one of these: flip
 * a switch, run the offline download step, open the privacy policy or privacy options form, or
 * open one shared single-choice dialog for theme, text size or play speed. The fields hold the
 * state they all share and are filled in onCreateView, so updateThemeLabel,
 * setupOfflineTranslation and onClick rely on it having run.
 */
package russian.english.translator.ui.fragment;

import app.ui.actions.ClickHandler;

import app.chat.OptionsAdapter;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentSettingsBinding;

import ads.admob.ConsentFormCallback;
import ads.admob.ConsentManager;

import free_translator.frzh.R;

import app.coroutines.RoomQueryCallback;

import java.util.Iterator;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.solrono.SolroNo;

import app.dialog.CheckedChangeListener;
import app.dialog.SettingsSelectionCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import offline.TranslationHandler;

import app.model.AppTheme;
import app.model.HistoryEntry;
import app.model.SpeedOption;

import androidx.viewbinding.ViewBindings;

import app.tts.AppPrefs;

import speed.SpeedOptionFinder;

import app.history.TextSizeViewModel;

/**
 * Implements View.OnClickListener itself, so one instance serves as the listener for all nine rows
 * and the action is chosen from the clicked view's id. Fields that are read through the Intrinsics
 * checks behave like Kotlin lateinit properties: reading one before onCreateView has set it throws
 * UninitializedPropertyAccessException rather than a NullPointerException. onDestroyView clears
 * only binding and rootView; the widget and helper fields keep pointing at the previous view's
 * objects until the next full onCreateView assigns new ones.
 */
public final class SettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Non-null from the end of onCreateView until onDestroyView. Every read of it goes through checkNotNull.
     */
    public FragmentSettingsBinding binding;
    /**
     * Cached root. Once set, onCreateView returns it without rebuilding anything, until onDestroyView drops it.
     */
    public ScrollView rootView;
    /**
     * Assigned only in onViewCreated, from the activity's ViewModelStore, so the instance outlives
     * this fragment's view and is the same object any caller gets from that activity's store under
     * the default key for TextSizeViewModel.
     */
    public TextSizeViewModel viewModel;
    /**
     * Preferences wrapper obtained from AppPrefs.lazyInit.getInstance. Every setting this screen
     * shows is read through it, either via its raw prefs with keys such as
     * "OfflineFileDownloaded", "ShowKeyboard", "ClipboardSearch", "playSpeed" and "app_theme", or
     * via getTextSize and isAutoPlayEnabled.
     */
    public AppPrefs spHelper;
    /**
     * Created anew on each full onCreateView. Its hasLanguages result and the text-to-speech flags
     * of its source and target languages decide whether the offline and play speed rows stay
     * visible.
     */
    public SolroNo languageManager;
    /**
     * Created in onCreateView. Its consentInformation decides whether the privacy settings row is
     * shown, and onClick hands it to the callback of the privacy options form.
     */
    public ConsentManager consentManager;
    /**
     * Label of the play speed row, set once per built view from the SpeedOption that matches the
     * stored speed.
     */
    public TextView tvAudioSpeed;
    /**
     * Label of the text size row, set from the HistoryEntry whose textSize equals the stored size,
     * or NORMAL when none does.
     */
    public TextView tvTextSize;
    /**
     * Switch of the offline row. It is the one switch also given to another object:
     * setupOfflineTranslation passes it to TranslationHandler together with the activity's
     * progress layout.
     */
    public SwitchCompat switchOfflineTranslation;
    /**
     * Restored from "ShowKeyboard"; a click on its row flips it, which runs its checked-change
     * listener the same way a direct tap does.
     */
    public SwitchCompat switchShowKeyboard;
    /**
     * Restored from "ClipboardSearch"; its row is the one with id iteamClipboardSearch, and a row
     * click flips it.
     */
    public SwitchCompat switchClipboardSearch;
    /**
     * Restored from AppPrefs.isAutoPlayEnabled rather than from a key read in this class; a row
     * click flips it.
     */
    public SwitchCompat switchDialogAutoPlay;
    /**
     * Label of the theme row; only updateThemeLabel writes it.
     */
    public TextView tvTheme;

    /**
     * Returns the settings view, building it only when no cached root exists. The build first
     * proves every required child exists, creates the binding, copies the widgets into fields and
     * creates the three helpers. It then hides rows the helpers rule out, restores switch states
     * before attaching checked-change listeners, and sets the speed, text size and theme labels
     * and the privacy row's visibility. requireContext throws IllegalStateException if the
     * fragment is not attached, so this relies on being called while attached.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Only the first call for a view inflates. Later calls before onDestroyView return the same
        // ScrollView and skip everything below, so the binding is not rebuilt, preferences are not
        // re-read and listeners are not re-attached.
        if (this.rootView != null) {
            ScrollView cachedRoot = this.rootView;
            return cachedRoot;
        } else {
            // attachToRoot is false because the fragment machinery adds the returned view to
            // container itself; container is passed only so the root's layout parameters are
            // resolved against it.
            View inflate = inflater.inflate(R.layout.fragment_settings, container, false);
            // id always holds the id currently being looked up. When a lookup returns null, the
            // nested ifs are left at that point and the throw at the end of the method reports
            // this id, so the message names the first missing view in this order. For example, a
            // layout lacking iconTheme fails with the resource name of iconTheme.
            int id = R.id.btnBack;
            ImageButton btnBack = (ImageButton)ViewBindings.findChildViewById(inflate, id);
            if (btnBack != null) {
                // The icon views are looked up only to require that they exist; none of them is
                // passed to the binding below.
                id = R.id.iconClipboardSearch;
                ImageView iconClipboardSearch = (ImageView)ViewBindings.findChildViewById(inflate, id);
                if (iconClipboardSearch != null) {
                    id = R.id.iconDialogAutoPlay;
                    ImageView iconDialogAutoPlay = (ImageView)ViewBindings.findChildViewById(inflate, id);
                    if (iconDialogAutoPlay != null) {
                        id = R.id.iconOfflineTranslation;
                        ImageView iconOfflineTranslation = (ImageView)ViewBindings.findChildViewById(inflate, id);
                        if (iconOfflineTranslation != null) {
                            id = R.id.iconPlaySpeed;
                            ImageView iconPlaySpeed = (ImageView)ViewBindings.findChildViewById(inflate, id);
                            if (iconPlaySpeed != null) {
                                id = R.id.iconPrivacyPolicy;
                                ImageView iconPrivacyPolicy = (ImageView)ViewBindings.findChildViewById(inflate, id);
                                if (iconPrivacyPolicy != null) {
                                    id = R.id.iconPrivacySettings;
                                    ImageView iconPrivacySettings = (ImageView)ViewBindings.findChildViewById(inflate, id);
                                    if (iconPrivacySettings != null) {
                                        id = R.id.iconShowKeyboard;
                                        ImageView iconShowKeyboard = (ImageView)ViewBindings.findChildViewById(inflate, id);
                                        if (iconShowKeyboard != null) {
                                            id = R.id.iconTextSize;
                                            ImageView iconTextSize = (ImageView)ViewBindings.findChildViewById(inflate, id);
                                            if (iconTextSize != null) {
                                                id = R.id.iconTheme;
                                                ImageView iconTheme = (ImageView)ViewBindings.findChildViewById(inflate, id);
                                                if (iconTheme != null) {
                                                    id = R.id.iteamClipboardSearch;
                                                    ConstraintLayout iteamClipboardSearch = (ConstraintLayout)ViewBindings.findChildViewById(inflate, id);
                                                    if (iteamClipboardSearch != null) {
                                                        id = R.id.iteamPrivacyPolicy;
                                                        ConstraintLayout iteamPrivacyPolicy = (ConstraintLayout)ViewBindings.findChildViewById(inflate, id);
                                                        if (iteamPrivacyPolicy != null) {
                                                            id = R.id.itemDialogAutoPlay;
                                                            ConstraintLayout itemDialogAutoPlay = (ConstraintLayout)ViewBindings.findChildViewById(inflate, id);
                                                            if (itemDialogAutoPlay != null) {
                                                                id = R.id.itemOfflineTranslation;
                                                                ConstraintLayout itemOfflineTranslation = (ConstraintLayout)ViewBindings.findChildViewById(inflate, id);
                                                                if (itemOfflineTranslation != null) {
                                                                    id = R.id.itemPlaySpeed;
                                                                    ConstraintLayout itemPlaySpeed = (ConstraintLayout)ViewBindings.findChildViewById(inflate, id);
                                                                    if (itemPlaySpeed != null) {
                                                                        id = R.id.itemPrivacySettings;
                                                                        ConstraintLayout itemPrivacySettings = (ConstraintLayout)ViewBindings.findChildViewById(inflate, id);
                                                                        if (itemPrivacySettings != null) {
                                                                            id = R.id.itemShowKeyboard;
                                                                            ConstraintLayout itemShowKeyboard = (ConstraintLayout)ViewBindings.findChildViewById(inflate, id);
                                                                            if (itemShowKeyboard != null) {
                                                                                id = R.id.itemTextSize;
                                                                                ConstraintLayout itemTextSize = (ConstraintLayout)ViewBindings.findChildViewById(inflate, id);
                                                                                if (itemTextSize != null) {
                                                                                    id = R.id.itemTheme;
                                                                                    ConstraintLayout itemTheme = (ConstraintLayout)ViewBindings.findChildViewById(inflate, id);
                                                                                    if (itemTheme != null) {
                                                                                        // The four switches and three labels found from here
                                                                                        // on are passed to the binding and are also copied
                                                                                        // into fields right after it is built.
                                                                                        id = R.id.switchClipboardSearch;
                                                                                        SwitchCompat switchClipboardSearch = (SwitchCompat)ViewBindings.findChildViewById(inflate, id);
                                                                                        if (switchClipboardSearch != null) {
                                                                                            id = R.id.switchDialogAutoPlay;
                                                                                            SwitchCompat switchDialogAutoPlay = (SwitchCompat)ViewBindings.findChildViewById(inflate, id);
                                                                                            if (switchDialogAutoPlay != null) {
                                                                                                id = R.id.switchOfflineTranslation;
                                                                                                SwitchCompat switchOfflineTranslation = (SwitchCompat)ViewBindings.findChildViewById(inflate, id);
                                                                                                if (switchOfflineTranslation != null) {
                                                                                                    id = R.id.switchShowKeyboard;
                                                                                                    SwitchCompat switchShowKeyboard = (SwitchCompat)ViewBindings.findChildViewById(inflate, id);
                                                                                                    if (switchShowKeyboard != null) {
                                                                                                        id = R.id.tvAudioSpeed;
                                                                                                        TextView tvAudioSpeed = (TextView)ViewBindings.findChildViewById(inflate, id);
                                                                                                        if (tvAudioSpeed != null) {
                                                                                                            id = R.id.tvTextSize;
                                                                                                            TextView tvTextSize = (TextView)ViewBindings.findChildViewById(inflate, id);
                                                                                                            if (tvTextSize != null) {
                                                                                                                id = R.id.tvTheme;
                                                                                                                TextView tvTheme = (TextView)ViewBindings.findChildViewById(inflate, id);
                                                                                                                if (tvTheme != null) {
                                                                                                                    // The layout's root must be a ScrollView, or this
                                                                                                                    // cast throws ClassCastException. The same object
                                                                                                                    // becomes the binding's root and the cached
                                                                                                                    // rootView.
                                                                                                                    ScrollView root = (ScrollView)inflate;
                                                                                                                    this.binding = new FragmentSettingsBinding(root, btnBack, iteamClipboardSearch, iteamPrivacyPolicy, itemDialogAutoPlay, itemOfflineTranslation, itemPlaySpeed, itemPrivacySettings, itemShowKeyboard, itemTextSize, itemTheme, switchClipboardSearch, switchDialogAutoPlay, switchOfflineTranslation, switchShowKeyboard, tvAudioSpeed, tvTextSize, tvTheme);
                                                                                                                    // From this assignment until onDestroyView, the
                                                                                                                    // early return at the top of the method applies to
                                                                                                                    // every later call.
                                                                                                                    this.rootView = root;
                                                                                                                    // This switch is taken from the local variable; the
                                                                                                                    // five widgets after it are read back from the
                                                                                                                    // binding, which holds the same objects.
                                                                                                                    this.switchOfflineTranslation = switchOfflineTranslation;
                                                                                                                    FragmentSettingsBinding currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    this.switchShowKeyboard = (SwitchCompat)currentBinding.switchShowKeyboard;
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    this.switchClipboardSearch = (SwitchCompat)currentBinding.switchClipboardSearch;
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    this.switchDialogAutoPlay = (SwitchCompat)currentBinding.switchDialogAutoPlay;
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    this.tvAudioSpeed = (TextView)currentBinding.tvAudioSpeed;
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    this.tvTextSize = (TextView)currentBinding.tvTextSize;
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    this.tvTheme = (TextView)currentBinding.tvTheme;
                                                                                                                    // requireContext throws IllegalStateException when
                                                                                                                    // the fragment has no context, so none of the
                                                                                                                    // helpers can be created while detached.
                                                                                                                    this.spHelper = AppPrefs.lazyInit.getInstance(this.requireContext());
                                                                                                                    // Made anew with the context and 18 for every built
                                                                                                                    // view, and kept in languageManager for the two
                                                                                                                    // visibility checks below.
                                                                                                                    this.languageManager = new SolroNo(this.requireContext(), 18);
                                                                                                                    // The consent helper built here is read further down
                                                                                                                    // to decide the privacy settings row and again in
                                                                                                                    // onClick for the privacy options form.
                                                                                                                    this.consentManager = ConsentManager.Companion.create(this.requireContext());
                                                                                                                    SwitchCompat currentSwitch = this.switchOfflineTranslation;
                                                                                                                    if (currentSwitch == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("switchOfflineTranslation");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    // The offline switch itself is always set VISIBLE
                                                                                                                    // (0); only its whole row can be hidden, by the
                                                                                                                    // check that follows.
                                                                                                                    currentSwitch.setVisibility(0);
                                                                                                                    SolroNo manager = this.languageManager;
                                                                                                                    if (manager == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    // With no languages reported, binding.itemOfflineTranslation is set to
                                                                                                                    // GONE (8). It still gets a click listener below,
                                                                                                                    // but a gone view receives no clicks.
                                                                                                                    if (!manager.hasLanguages()) {
                                                                                                                        currentBinding = this.binding;
                                                                                                                        Intrinsics.checkNotNull(currentBinding);
                                                                                                                        ((ConstraintLayout)currentBinding.itemOfflineTranslation).setVisibility(8);
                                                                                                                    }

                                                                                                                    manager = this.languageManager;
                                                                                                                    if (manager == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    // The play speed item is hidden when neither language supports speech.
                                                                                                                    if (!manager.getSourceLanguage().isTextToSpeechSupported && !manager.getTargetLanguage().isTextToSpeechSupported) {
                                                                                                                        currentBinding = this.binding;
                                                                                                                        Intrinsics.checkNotNull(currentBinding);
                                                                                                                        ((ConstraintLayout)currentBinding.itemPlaySpeed).setVisibility(8);
                                                                                                                    }

                                                                                                                    // Every row sends its clicks to onClick on this
                                                                                                                    // fragment, which dispatches on the view id. The
                                                                                                                    // back button is wired separately in onViewCreated.
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    ((ConstraintLayout)currentBinding.itemTheme).setOnClickListener(this);
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    ((ConstraintLayout)currentBinding.itemOfflineTranslation).setOnClickListener(this);
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    ((ConstraintLayout)currentBinding.itemShowKeyboard).setOnClickListener(this);
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    ((ConstraintLayout)currentBinding.iteamClipboardSearch).setOnClickListener(this);
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    ((ConstraintLayout)currentBinding.itemTextSize).setOnClickListener(this);
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    ((ConstraintLayout)currentBinding.itemPlaySpeed).setOnClickListener(this);
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    ((ConstraintLayout)currentBinding.iteamPrivacyPolicy).setOnClickListener(this);
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    ((ConstraintLayout)currentBinding.itemDialogAutoPlay).setOnClickListener(this);
                                                                                                                    currentBinding = this.binding;
                                                                                                                    Intrinsics.checkNotNull(currentBinding);
                                                                                                                    ((ConstraintLayout)currentBinding.itemPrivacySettings).setOnClickListener(this);

                                                                                                                    AppPrefs prefs = this.spHelper;
                                                                                                                    if (prefs == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    // Once the offline file is recorded as downloaded,
                                                                                                                    // the switch is shown checked and disabled, so it
                                                                                                                    // can no longer be turned off from this screen; a
                                                                                                                    // click on the row still reaches
                                                                                                                    // setupOfflineTranslation, which then calls
                                                                                                                    // showDownloaded. Without the flag the switch is
                                                                                                                    // only set unchecked.
                                                                                                                    if (prefs.prefs.getBoolean("OfflineFileDownloaded", false)) {
                                                                                                                        currentSwitch = this.switchOfflineTranslation;
                                                                                                                        if (currentSwitch == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("switchOfflineTranslation");
                                                                                                                            throw null;
                                                                                                                        }

                                                                                                                        currentSwitch.setChecked(true);
                                                                                                                        currentSwitch = this.switchOfflineTranslation;
                                                                                                                        if (currentSwitch == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("switchOfflineTranslation");
                                                                                                                            throw null;
                                                                                                                        }

                                                                                                                        currentSwitch.setEnabled(false);
                                                                                                                    } else {
                                                                                                                        currentSwitch = this.switchOfflineTranslation;
                                                                                                                        if (currentSwitch == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("switchOfflineTranslation");
                                                                                                                            throw null;
                                                                                                                        }

                                                                                                                        currentSwitch.setChecked(false);
                                                                                                                    }

                                                                                                                    prefs = this.spHelper;
                                                                                                                    if (prefs == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    // Both this key and "ClipboardSearch" default to
                                                                                                                    // false, so with nothing stored yet their switches
                                                                                                                    // start unchecked.
                                                                                                                    if (prefs.prefs.getBoolean("ShowKeyboard", false)) {
                                                                                                                        currentSwitch = this.switchShowKeyboard;
                                                                                                                        if (currentSwitch == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("switchShowKeyboard");
                                                                                                                            throw null;
                                                                                                                        }

                                                                                                                        currentSwitch.setChecked(true);
                                                                                                                    } else {
                                                                                                                        currentSwitch = this.switchShowKeyboard;
                                                                                                                        if (currentSwitch == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("switchShowKeyboard");
                                                                                                                            throw null;
                                                                                                                        }

                                                                                                                        currentSwitch.setChecked(false);
                                                                                                                    }

                                                                                                                    prefs = this.spHelper;
                                                                                                                    if (prefs == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    if (prefs.prefs.getBoolean("ClipboardSearch", false)) {
                                                                                                                        currentSwitch = this.switchClipboardSearch;
                                                                                                                        if (currentSwitch == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("switchClipboardSearch");
                                                                                                                            throw null;
                                                                                                                        }

                                                                                                                        currentSwitch.setChecked(true);
                                                                                                                    } else {
                                                                                                                        currentSwitch = this.switchClipboardSearch;
                                                                                                                        if (currentSwitch == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("switchClipboardSearch");
                                                                                                                            throw null;
                                                                                                                        }

                                                                                                                        currentSwitch.setChecked(false);
                                                                                                                    }

                                                                                                                    prefs = this.spHelper;
                                                                                                                    if (prefs == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    // Auto play has no key read here; its stored default
                                                                                                                    // is whatever AppPrefs.isAutoPlayEnabled returns.
                                                                                                                    if (prefs.isAutoPlayEnabled()) {
                                                                                                                        currentSwitch = this.switchDialogAutoPlay;
                                                                                                                        if (currentSwitch == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("switchDialogAutoPlay");
                                                                                                                            throw null;
                                                                                                                        }

                                                                                                                        currentSwitch.setChecked(true);
                                                                                                                    } else {
                                                                                                                        currentSwitch = this.switchDialogAutoPlay;
                                                                                                                        if (currentSwitch == null) {
                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("switchDialogAutoPlay");
                                                                                                                            throw null;
                                                                                                                        }

                                                                                                                        currentSwitch.setChecked(false);
                                                                                                                    }

                                                                                                                    currentSwitch = this.switchOfflineTranslation;
                                                                                                                    if (currentSwitch == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("switchOfflineTranslation");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    // Listeners are attached only after all four
                                                                                                                    // switches are restored, so the setChecked calls
                                                                                                                    // above run no listener and opening the screen is
                                                                                                                    // not treated as a user toggle. Each
                                                                                                                    // CheckedChangeListener gets this fragment and its
                                                                                                                    // own int: 0 offline, 1 show keyboard, 2 clipboard,
                                                                                                                    // 3 auto play. What each does on a change lives in
                                                                                                                    // that class.
                                                                                                                    currentSwitch.setOnCheckedChangeListener(new CheckedChangeListener(0, this));
                                                                                                                    currentSwitch = this.switchShowKeyboard;
                                                                                                                    if (currentSwitch == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("switchShowKeyboard");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    currentSwitch.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
                                                                                                                    currentSwitch = this.switchClipboardSearch;
                                                                                                                    if (currentSwitch == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("switchClipboardSearch");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    currentSwitch.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
                                                                                                                    currentSwitch = this.switchDialogAutoPlay;
                                                                                                                    if (currentSwitch == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("switchDialogAutoPlay");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    currentSwitch.setOnCheckedChangeListener(new CheckedChangeListener(3, this));
                                                                                                                    prefs = this.spHelper;
                                                                                                                    if (prefs == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    // Play speed is stored as a float under "playSpeed",
                                                                                                                    // with 1.0F when missing.
                                                                                                                    // SpeedOptionFinder.fromSpeed maps it to the
                                                                                                                    // SpeedOption whose label is shown in the row.
                                                                                                                    float playSpeed = prefs.prefs.getFloat("playSpeed", 1.0F);
                                                                                                                    SpeedOption speedOption = SpeedOptionFinder.fromSpeed(playSpeed);
                                                                                                                    TextView audioSpeedView = this.tvAudioSpeed;
                                                                                                                    if (audioSpeedView == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("tvAudioSpeed");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    audioSpeedView.setText(speedOption.label);
                                                                                                                    prefs = this.spHelper;
                                                                                                                    if (prefs == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    float textSize = prefs.getTextSize();
                                                                                                                    // Linear search of HistoryEntry.entries for the
                                                                                                                    // first entry whose textSize equals the stored size
                                                                                                                    // exactly, with plain float comparison and no
                                                                                                                    // tolerance. The loop ends with found set to the
                                                                                                                    // match, or null once the iterator runs out. For
                                                                                                                    // example, a stored size of 17.5 that no entry holds
                                                                                                                    // exactly gives null here.
                                                                                                                    Iterator iterator = HistoryEntry.entries.iterator();

                                                                                                                    Object found;
                                                                                                                    while (true) {
                                                                                                                        if (iterator.hasNext()) {
                                                                                                                            Object candidate = iterator.next();
                                                                                                                            if (((HistoryEntry)candidate).textSize != textSize) {
                                                                                                                                continue;
                                                                                                                            }

                                                                                                                            found = candidate;
                                                                                                                            break;
                                                                                                                        }

                                                                                                                        found = null;
                                                                                                                        break;
                                                                                                                    }

                                                                                                                    HistoryEntry sizeEntry;
                                                                                                                    // A size that matches no entry, including NaN
                                                                                                                    // because it never compares equal, shows the NORMAL
                                                                                                                    // label instead of leaving the text unset.
                                                                                                                    if ((HistoryEntry)found == null) {
                                                                                                                        sizeEntry = HistoryEntry.NORMAL;
                                                                                                                    } else {
                                                                                                                        sizeEntry = (HistoryEntry)found;
                                                                                                                    }

                                                                                                                    TextView textSizeView = this.tvTextSize;
                                                                                                                    if (textSizeView == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("tvTextSize");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    // labelRes is a string resource id, so this setText
                                                                                                                    // overload loads the text for the current
                                                                                                                    // configuration.
                                                                                                                    textSizeView.setText(sizeEntry.labelRes);
                                                                                                                    // updateThemeLabel reads spHelper and tvTheme, both
                                                                                                                    // assigned above, so this call has to stay after
                                                                                                                    // them.
                                                                                                                    this.updateThemeLabel();
                                                                                                                    ConsentManager consent = this.consentManager;
                                                                                                                    if (consent == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("consentManager");
                                                                                                                        throw null;
                                                                                                                    }

                                                                                                                    // A null consentInformation is handled like any
                                                                                                                    // status other than REQUIRED: the privacy settings
                                                                                                                    // row becomes GONE (8). Only REQUIRED makes it
                                                                                                                    // VISIBLE (0). The status is read once per built
                                                                                                                    // view, so while the view stays cached the row keeps
                                                                                                                    // the visibility decided here.
                                                                                                                    ConsentInformation consentInformation = consent.consentInformation;
                                                                                                                    if (consentInformation != null && consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                                                                                                                        currentBinding = this.binding;
                                                                                                                        Intrinsics.checkNotNull(currentBinding);
                                                                                                                        ((ConstraintLayout)currentBinding.itemPrivacySettings).setVisibility(0);
                                                                                                                    } else {
                                                                                                                        currentBinding = this.binding;
                                                                                                                        Intrinsics.checkNotNull(currentBinding);
                                                                                                                        ((ConstraintLayout)currentBinding.itemPrivacySettings).setVisibility(8);
                                                                                                                    }

                                                                                                                    // rootView was assigned earlier in this same call,
                                                                                                                    // so the check cannot fail on this path.
                                                                                                                    ScrollView result = this.rootView;
                                                                                                                    Intrinsics.checkNotNull(result);
                                                                                                                    return result;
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

            // Reached only when a lookup returned null. getResourceName turns the id left in id
            // into its full resource name for the message, and no binding is created, so the
            // layout must contain every view listed above.
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    /**
     * binding and rootView are dropped so the destroyed view tree is no longer held through them;
     * the next onCreateView inflates a new view and restores it from the stored settings.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
        this.rootView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView has returned its view, so binding is set when the back button is
        // wired. ClickHandler is built with 4 and this fragment; what a back click does is defined
        // in that class.
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentSettingsBinding currentBinding = this.binding;
        Intrinsics.checkNotNull(currentBinding);
        ((ImageButton)currentBinding.btnBack).setOnClickListener(new ClickHandler(4, this));
        // The provider is built from the activity's store, factory and creation extras, so the
        // TextSizeViewModel belongs to the activity: it survives this fragment's view being
        // destroyed, and repeated calls on the same activity return the same instance.
        ComponentActivity activity = this.requireActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        // The Kotlin class supplies the qualified name used in the key. Local and anonymous
        // classes have none, which is why that case throws; a named class such as
        // TextSizeViewModel passes.
        KClass modelClass = Reflection.getOrCreateKotlinClass(TextSizeViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // The key is the default-key prefix plus the class name, the same form ViewModelProvider
        // uses for a plain get(Class), so this lookup shares its instance with code that asks the
        // activity's provider without an explicit key.
        viewModel = (TextSizeViewModel)provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
    }

    /**
     * Shows the saved theme's label in tvTheme. The value under "app_theme" is parsed with
     * AppTheme.valueOf, which matches constant names exactly and is case-sensitive; a missing key,
     * a null or a name that matches no constant all become SYSTEM. It needs onCreateView to have
     * set spHelper and tvTheme, otherwise it throws UninitializedPropertyAccessException. The
     * theme dialog in onClick parses the same way, so label and preselected option agree.
     */
    public final void updateThemeLabel() {
        AppPrefs prefs = this.spHelper;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
            throw null;
        } else {
            String savedTheme = prefs.prefs.getString("app_theme", "SYSTEM");
            // A null from getString is treated the same as a missing value.
            if (savedTheme == null) {
                savedTheme = "SYSTEM";
            }

            AppTheme theme;
            try {
                // valueOf throws IllegalArgumentException for any string that is not a constant
                // name, for example a lower-case spelling of a valid name; that case is caught and
                // mapped to SYSTEM.
                theme = AppTheme.valueOf(savedTheme);
            } catch (IllegalArgumentException e) {
                theme = AppTheme.SYSTEM;
            }

            TextView themeView = this.tvTheme;
            if (themeView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvTheme");
                throw null;
            } else {
                // getString resolves labelRes through the fragment, which needs it to be attached
                // to a context.
                themeView.setText(this.getString(theme.labelRes));
            }
        }
    }

    /**
     * Handles a click on the offline row. The progress layout is looked up in the activity's view
     * tree, not in this fragment's, and findViewById returns null if the activity has no view with
     * that id; the result is passed on as it is. Each call builds a new TranslationHandler with
     * the activity, that layout and the offline switch. With the downloaded flag set it only calls
     * showDownloaded; otherwise it calls startDownload.
     */
    public final void setupOfflineTranslation() {
        LinearLayout progressLayout = (LinearLayout)this.requireActivity().findViewById(R.id.llOfflineTranslateProgress);
        FragmentActivity activity = this.requireActivity();
        SwitchCompat offlineSwitch = this.switchOfflineTranslation;
        if (offlineSwitch == null) {
            Intrinsics.throwUninitializedPropertyAccessException("switchOfflineTranslation");
            throw null;
        } else {
            TranslationHandler handler = new TranslationHandler(activity, progressLayout, offlineSwitch);
            AppPrefs prefs = this.spHelper;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                throw null;
            } else if (prefs.prefs.getBoolean("OfflineFileDownloaded", false)) {
                handler.showDownloaded();
            } else {
                handler.startDownload();
            }
        }
    }

    /**
     * Dispatches on the clicked view's id through nested ifs, each level ruling out one id. Read
     * from the bottom up: the theme dialog follows the outermost if, offline setup the second, the
     * keyboard and clipboard toggles the third and fourth, the text size and speed dialogs the
     * fifth and sixth. The privacy policy is the else of the seventh, and auto play and privacy
     * settings sit inside it. A null view or any other id reaches the plain return and does
     * nothing.
     */
    @Override
    public final void onClick(View view) {
        Integer viewId;
        // A null view gives a null id, which fails every equality check below and so leads to the
        // final return.
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        if (viewId == null || viewId != R.id.itemTheme) {
            if (viewId == null || viewId != R.id.itemOfflineTranslation) {
                if (viewId == null || viewId != R.id.itemShowKeyboard) {
                    if (viewId == null || viewId != R.id.iteamClipboardSearch) {
                        if (viewId == null || viewId != R.id.itemTextSize) {
                            if (viewId == null || viewId != R.id.itemPlaySpeed) {
                                if (viewId == null || viewId != R.id.iteamPrivacyPolicy) {
                                    if (viewId != null && viewId == R.id.itemDialogAutoPlay) {
                                        SwitchCompat autoPlaySwitch = this.switchDialogAutoPlay;
                                        if (autoPlaySwitch == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("switchDialogAutoPlay");
                                            throw null;
                                        }

                                        // setChecked with the opposite state counts as a change,
                                        // so the switch's CheckedChangeListener runs and a row
                                        // click has the same effect as tapping the switch.
                                        autoPlaySwitch.setChecked(!autoPlaySwitch.isChecked());
                                        return;
                                    }

                                    // Clicks reach this branch only while the row is visible,
                                    // which onCreateView allows only when the privacy options
                                    // status was REQUIRED.
                                    if (viewId != null && viewId == R.id.itemPrivacySettings) {
                                        ConsentManager manager = this.consentManager;
                                        if (manager == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("consentManager");
                                            throw null;
                                        }

                                        // Shows the consent SDK's privacy options form.
                                        FragmentActivity activity = this.requireActivity();
                                        // Both callback objects are created fresh on each click;
                                        // the form reports its result to ConsentFormCallback,
                                        // which is built with the consent manager, the
                                        // RoomQueryCallback and 0, so nothing is handled here
                                        // after the call.
                                        RoomQueryCallback dismissFunction = new RoomQueryCallback(2);
                                        ConsentFormCallback callback = new ConsentFormCallback(manager, dismissFunction, 0);
                                        UserMessagingPlatform.showPrivacyOptionsForm(activity, callback);
                                        return;
                                    }
                                } else {
                                    // ACTION_VIEW with the policy URL from resources.
                                    // resolveActivity checks that some installed app can open it,
                                    // since startActivity would throw ActivityNotFoundException
                                    // otherwise. If no app can, the click falls through to the
                                    // return and nothing is shown.
                                    Intent intent = new Intent("android.intent.action.VIEW");
                                    String policyUrl = this.getString(R.string.privacy_policy_url);
                                    Intrinsics.checkNotNullExpressionValue(policyUrl, "getString(...)");
                                    intent.setData(Uri.parse(policyUrl));
                                    if (intent.resolveActivity(this.requireActivity().getPackageManager()) != null) {
                                        this.startActivity(intent);
                                        return;
                                    }
                                }

                                return;
                            }

                            // Play speed dialog: a new cancelable Dialog using the shared list
                            // layout, titled and iconned for audio speed, listing every
                            // SpeedOption with the stored one preselected. A new dialog is built
                            // on each click.
                            Dialog dialog = new Dialog(this.requireActivity());
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.dialog_select_list_perferences);
                            Window window = dialog.getWindow();
                            // getWindow may return null; then the sizing and background below are
                            // skipped and the dialog keeps its defaults.
                            if (window != null) {
                                window.setBackgroundDrawableResource(17170445);
                                // Width is 90% of the display's pixel width, truncated to int, and
                                // -2 is WRAP_CONTENT for the height. On a display 1080 px wide
                                // this gives (int)(1080 * 0.9) = 972 px.
                                window.setLayout((int)(this.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                            }

                            // txtDialogTitle and imgDialogIcon belong to the shared list layout;
                            // each of the three dialogs fills them with its own title and icon.
                            TextView titleView = (TextView)dialog.findViewById(R.id.txtDialogTitle);
                            ImageView iconView = (ImageView)dialog.findViewById(R.id.imgDialogIcon);
                            titleView.setText(this.getString(R.string.adjust_audio_speed));
                            iconView.setImageResource(R.drawable.solar_volume_2);
                            // The findViewById result is checked before the cast, so a layout
                            // without rvItemsPerferences throws NullPointerException here rather
                            // than failing later.
                            View listView = dialog.findViewById(R.id.rvItemsPerferences);
                            Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
                            RecyclerView recyclerView = (RecyclerView)listView;
                            // A RecyclerView lays out no items without a layout manager, so this
                            // is set before the adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
                            AppPrefs prefs = this.spHelper;
                            if (prefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                                throw null;
                            }

                            // Uses the same key and 1.0F default as the label set in onCreateView, so the
                            // preselected option matches the label.
                            float playSpeed = prefs.prefs.getFloat("playSpeed", 1.0F);
                            SpeedOption selectedSpeed = SpeedOptionFinder.fromSpeed(playSpeed);
                            // OptionsAdapter receives all SpeedOption entries, the option to mark
                            // as selected and a SettingsSelectionCallback holding this fragment,
                            // the dialog and 2. Applying and saving the chosen speed happens in
                            // that callback, not in this class.
                            recyclerView.setAdapter(new OptionsAdapter(SpeedOption.entries, selectedSpeed, new SettingsSelectionCallback(this, dialog, 2)));
                            dialog.show();
                            return;
                        }

                        // Text size dialog: built and sized exactly like the play speed dialog,
                        // with its own title and icon, listing every HistoryEntry.
                        Dialog dialog = new Dialog(this.requireActivity());
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_select_list_perferences);
                        Window window = dialog.getWindow();
                        if (window != null) {
                            window.setBackgroundDrawableResource(17170445);
                            window.setLayout((int)(this.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                        }

                        TextView titleView = (TextView)dialog.findViewById(R.id.txtDialogTitle);
                        ImageView iconView = (ImageView)dialog.findViewById(R.id.imgDialogIcon);
                        titleView.setText(this.getString(R.string.select_text_size));
                        iconView.setImageResource(R.drawable.hugeicons_text_font);
                        View listView = dialog.findViewById(R.id.rvItemsPerferences);
                        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
                        RecyclerView recyclerView = (RecyclerView)listView;
                        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
                        AppPrefs prefs = this.spHelper;
                        if (prefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                            throw null;
                        }

                        // Same exact-match lookup with a NORMAL fallback as in onCreateView. Both must stay
                        // in sync, or the preselected size and the row's label can disagree.
                        float textSize = prefs.getTextSize();
                        Iterator iterator = HistoryEntry.entries.iterator();

                        Object found;
                        while (true) {
                            if (iterator.hasNext()) {
                                Object candidate = iterator.next();
                                if (((HistoryEntry)candidate).textSize != textSize) {
                                    continue;
                                }

                                found = candidate;
                                break;
                            }

                            found = null;
                            break;
                        }

                        HistoryEntry selectedSize;
                        if ((HistoryEntry)found == null) {
                            selectedSize = HistoryEntry.NORMAL;
                        } else {
                            selectedSize = (HistoryEntry)found;
                        }

                        // Same adapter as the speed dialog, built with HistoryEntry.entries, the
                        // matched or NORMAL size and callback id 1.
                        recyclerView.setAdapter(new OptionsAdapter(HistoryEntry.entries, selectedSize, new SettingsSelectionCallback(this, dialog, 1)));
                        dialog.show();
                        return;
                    }

                    SwitchCompat clipboardSwitch = this.switchClipboardSearch;
                    if (clipboardSwitch == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("switchClipboardSearch");
                        throw null;
                    }

                    // Flipping the switch runs its CheckedChangeListener, so the row and the
                    // switch do the same thing.
                    clipboardSwitch.setChecked(!clipboardSwitch.isChecked());
                    return;
                }

                SwitchCompat keyboardSwitch = this.switchShowKeyboard;
                if (keyboardSwitch == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchShowKeyboard");
                    throw null;
                }

                // As with the other toggle rows, the state change is applied through the switch so
                // its listener does the work.
                keyboardSwitch.setChecked(!keyboardSwitch.isChecked());
                return;
            }

            // Unlike the other switch rows, this one does not flip its switch; it goes to
            // setupOfflineTranslation, which acts on the stored download state.
            this.setupOfflineTranslation();
            return;
        }

        // Theme dialog, reached when the id is itemTheme: built and sized like the other two
        // dialogs and listing every AppTheme.
        Dialog dialog = new Dialog(this.requireActivity());
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_list_perferences);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(17170445);
            window.setLayout((int)(this.getResources().getDisplayMetrics().widthPixels * 0.9), -2);
        }

        TextView titleView = (TextView)dialog.findViewById(R.id.txtDialogTitle);
        ImageView iconView = (ImageView)dialog.findViewById(R.id.imgDialogIcon);
        titleView.setText(this.getString(R.string.choose_app_theme));
        iconView.setImageResource(R.drawable.solar_moon_line_duotone);
        View listView = dialog.findViewById(R.id.rvItemsPerferences);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView)listView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        // EnumEntries lists the constants in declaration order, which is the order the options
        // appear in the dialog.
        EnumEntries themes = AppTheme.entries;
        AppPrefs prefs = this.spHelper;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
            throw null;
        }

        // Parses "app_theme" exactly as updateThemeLabel does, with the same SYSTEM fallback; the
        // two must stay in step so the preselected theme matches the row's label.
        String savedTheme = prefs.prefs.getString("app_theme", "SYSTEM");
        if (savedTheme == null) {
            savedTheme = "SYSTEM";
        }

        AppTheme selectedTheme;
        try {
            selectedTheme = AppTheme.valueOf(savedTheme);
        } catch (IllegalArgumentException e) {
            selectedTheme = AppTheme.SYSTEM;
        }

        // Callback id 0 marks the theme dialog; the adapter is set before show so the list appears
        // filled.
        recyclerView.setAdapter(new OptionsAdapter(themes, selectedTheme, new SettingsSelectionCallback(this, dialog, 0)));
        dialog.show();
    }
}
