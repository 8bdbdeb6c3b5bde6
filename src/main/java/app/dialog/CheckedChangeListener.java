/*
 * Handles checked changes from the settings screen's switches, choosing the action by the mode
 * given at construction and reaching the fragment through the untyped target. Mode 0 reverts a
 * toggle made while the switch is pressed and then runs the fragment's offline-translation setup.
 * Modes 1 and 2 invert the stored ShowKeyboard and ClipboardSearch flags, and mode 3 saves the
 * switch state as AutoPlayEnabled. Modes 1 to 3 go through the fragment's spHelper, which must be
 * set before any switch changes or the Kotlin helper throws UninitializedPropertyAccessException.
 */
package app.dialog;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import app.tts.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import russian.english.translator.ui.fragment.SettingsFragment;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Cast to SettingsFragment in modes 0 to 3, so a target of another type fails with
     * ClassCastException on the first change.
     */
    public final Object target;
    /**
     * Picks the branch in onCheckedChanged; any value outside 0 to 3 falls to the last branch.
     */
    public final int mode;

    public CheckedChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (mode == 0) {
            SettingsFragment fragment = (SettingsFragment) target;
            Intrinsics.checkNotNullParameter(buttonView, "buttonView");
            // Acts only while the button reports itself pressed, so changes made from code without
            // a press are not handled here.
            if (buttonView.isPressed()) {
                // Puts the switch back to its previous state before setupOfflineTranslation runs.
                buttonView.setChecked(!isChecked);
                fragment.setupOfflineTranslation();
            }
        } else if (mode == 1) {
            SettingsFragment fragment = (SettingsFragment) target;
            Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
            AppPrefs sp = fragment.spHelper;
            if (sp == null) {
                // The helper always throws, so the null assignment after it is never reached and
                // the getBoolean below only runs with a non-null spHelper.
                Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                sp = null;
            }
            // Inverts the stored flag and ignores isChecked: stored false becomes true and stored
            // true becomes false, whatever the switch shows.
            if (sp.prefs.getBoolean("ShowKeyboard", false)) {
                AppPrefs sp2 = fragment.spHelper;
                if (sp2 != null) {
                    sp2.setBoolean("ShowKeyboard", false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                }
            } else {
                AppPrefs sp3 = fragment.spHelper;
                if (sp3 != null) {
                    sp3.setBoolean("ShowKeyboard", true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                }
            }
         } else if (mode == 2) {
             SettingsFragment fragment = (SettingsFragment) target;
            Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
            AppPrefs sp4 = fragment.spHelper;
            if (sp4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                sp4 = null;
            }
            // Same inversion as mode 1, applied to ClipboardSearch.
            if (sp4.prefs.getBoolean("ClipboardSearch", false)) {
                AppPrefs sp5 = fragment.spHelper;
                if (sp5 != null) {
                    sp5.setBoolean("ClipboardSearch", false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                }
            } else {
                AppPrefs sp6 = fragment.spHelper;
                if (sp6 != null) {
                    sp6.setBoolean("ClipboardSearch", true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                }
            }
        } else if (mode == 3) {
            SettingsFragment fragment = (SettingsFragment) target;
            Intrinsics.checkNotNullParameter(buttonView, "<unused var>");
            AppPrefs sp7 = fragment.spHelper;
            if (sp7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                sp7 = null;
            }
            // Stores what the switch shows: the conversation screen also writes AutoPlayEnabled,
            // so flipping the stored value could save the opposite.
            if (!isChecked) {
                AppPrefs sp8 = fragment.spHelper;
                if (sp8 != null) {
                    sp8.setBoolean("AutoPlayEnabled", false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                }
            } else {
                AppPrefs sp9 = fragment.spHelper;
                if (sp9 != null) {
                    sp9.setBoolean("AutoPlayEnabled", true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("spHelper");
                }
            }
        } else {
            CompoundButton.OnCheckedChangeListener listener = null; // the Chip forwards to its own listener itself
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        }
    }
}
