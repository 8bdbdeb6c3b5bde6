/*
 * Keeps the views of the settings screen in public final fields, so code that holds the binding
 * reaches each row, switch and text view without another lookup. The constructor only stores its
 * arguments, and getRoot returns the ScrollView at the top of the layout; nothing here checks or
 * changes the views.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_settings}. SettingsFragment finds the views itself and hands
 * them to the constructor; the row icons are only checked there, so they have no field. Each
 * field is named by its view's id.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ConstraintLayout iteamClipboardSearch;

    @NonNull
    public final ConstraintLayout iteamPrivacyPolicy;

    @NonNull
    public final ConstraintLayout itemDialogAutoPlay;

    @NonNull
    public final ConstraintLayout itemOfflineTranslation;

    @NonNull
    public final ConstraintLayout itemPlaySpeed;

    @NonNull
    public final ConstraintLayout itemPrivacySettings;

    @NonNull
    public final ConstraintLayout itemShowKeyboard;

    @NonNull
    public final ConstraintLayout itemTextSize;

    @NonNull
    public final ConstraintLayout itemTheme;

    @NonNull
    public final SwitchCompat switchClipboardSearch;

    @NonNull
    public final SwitchCompat switchDialogAutoPlay;

    @NonNull
    public final SwitchCompat switchShowKeyboard;

    @NonNull
    public final TextView tvAudioSpeed;

    @NonNull
    public final TextView tvTextSize;

    @NonNull
    public final TextView tvTheme;

    @NonNull
    public final SwitchCompat switchOfflineTranslation;

    /**
     * Arguments are taken in this order, not the order of the field declarations:
     * switchOfflineTranslation comes right after switchDialogAutoPlay here, though its field is
     * declared last. Four SwitchCompat arguments sit side by side, so swapping two of them still
     * compiles and binds the wrong switch.
     */
    public FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
            @NonNull ConstraintLayout iteamClipboardSearch,
            @NonNull ConstraintLayout iteamPrivacyPolicy,
            @NonNull ConstraintLayout itemDialogAutoPlay,
            @NonNull ConstraintLayout itemOfflineTranslation,
            @NonNull ConstraintLayout itemPlaySpeed, @NonNull ConstraintLayout itemPrivacySettings,
            @NonNull ConstraintLayout itemShowKeyboard, @NonNull ConstraintLayout itemTextSize,
            @NonNull ConstraintLayout itemTheme, @NonNull SwitchCompat switchClipboardSearch,
            @NonNull SwitchCompat switchDialogAutoPlay,
            @NonNull SwitchCompat switchOfflineTranslation,
            @NonNull SwitchCompat switchShowKeyboard, @NonNull TextView tvAudioSpeed,
            @NonNull TextView tvTextSize, @NonNull TextView tvTheme) {
        // Nothing is checked; @NonNull is only an annotation, so a null argument is stored as it
        // is and fails later, wherever that field is used.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.iteamClipboardSearch = iteamClipboardSearch;
        this.iteamPrivacyPolicy = iteamPrivacyPolicy;
        this.itemDialogAutoPlay = itemDialogAutoPlay;
        this.itemOfflineTranslation = itemOfflineTranslation;
        this.itemPlaySpeed = itemPlaySpeed;
        this.itemPrivacySettings = itemPrivacySettings;
        this.itemShowKeyboard = itemShowKeyboard;
        this.itemTextSize = itemTextSize;
        this.itemTheme = itemTheme;
        this.switchClipboardSearch = switchClipboardSearch;
        this.switchDialogAutoPlay = switchDialogAutoPlay;
        this.switchOfflineTranslation = switchOfflineTranslation;
        this.switchShowKeyboard = switchShowKeyboard;
        this.tvAudioSpeed = tvAudioSpeed;
        this.tvTextSize = tvTextSize;
        this.tvTheme = tvTheme;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to ScrollView, so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
