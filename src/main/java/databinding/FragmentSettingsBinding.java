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
 * them to the constructor; the row icons are only checked there, so they have no field. The
 * fields keep the one-letter names that SettingsFragment and SettingsSelectionCallback read; the
 * offline switch, which the fragment keeps from its own lookup, has a plain name.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    /** btnBack */
    @NonNull
    public final ImageButton a;

    /** iteamClipboardSearch */
    @NonNull
    public final ConstraintLayout b;

    /** iteamPrivacyPolicy */
    @NonNull
    public final ConstraintLayout c;

    /** itemDialogAutoPlay */
    @NonNull
    public final ConstraintLayout d;

    /** itemOfflineTranslation */
    @NonNull
    public final ConstraintLayout e;

    /** itemPlaySpeed */
    @NonNull
    public final ConstraintLayout f;

    /** itemPrivacySettings */
    @NonNull
    public final ConstraintLayout g;

    /** itemShowKeyboard */
    @NonNull
    public final ConstraintLayout h;

    /** itemTextSize */
    @NonNull
    public final ConstraintLayout i;

    /** itemTheme */
    @NonNull
    public final ConstraintLayout j;

    /** switchClipboardSearch */
    @NonNull
    public final SwitchCompat k;

    /** switchDialogAutoPlay */
    @NonNull
    public final SwitchCompat l;

    /** switchShowKeyboard */
    @NonNull
    public final SwitchCompat m;

    /** tvAudioSpeed */
    @NonNull
    public final TextView n;

    /** tvTextSize */
    @NonNull
    public final TextView o;

    /** tvTheme */
    @NonNull
    public final TextView p;

    @NonNull
    public final SwitchCompat switchOfflineTranslation;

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
        this.rootView = rootView;
        this.a = btnBack;
        this.b = iteamClipboardSearch;
        this.c = iteamPrivacyPolicy;
        this.d = itemDialogAutoPlay;
        this.e = itemOfflineTranslation;
        this.f = itemPlaySpeed;
        this.g = itemPrivacySettings;
        this.h = itemShowKeyboard;
        this.i = itemTextSize;
        this.j = itemTheme;
        this.k = switchClipboardSearch;
        this.l = switchDialogAutoPlay;
        this.switchOfflineTranslation = switchOfflineTranslation;
        this.m = switchShowKeyboard;
        this.n = tvAudioSpeed;
        this.o = tvTextSize;
        this.p = tvTheme;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
