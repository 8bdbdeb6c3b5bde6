/*
 * Handles the close and reset buttons of the learning settings sheet, with kind fixed at
 * construction choosing which.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.activity.LearnActivity;

/**
 * Kind 0 only dismisses the sheet. Other kinds ask the listener to show the reset dialog, then
 * dismiss it.
 */
public final class LearnSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsBottomSheet fragment;


    public LearnSheetClickListener(SettingsBottomSheet settingsBottomSheet, int kind) {
        this.kind = kind;
        this.fragment = settingsBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingsBottomSheet sheet = this.fragment;
                sheet.dismiss();
                break;
            default:
                SettingsBottomSheet settingsSheet = this.fragment;
                SettingsListener listener = settingsSheet.listener;
                // An unset listener throws UninitializedPropertyAccessException before anything is
                // shown.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                ((LearnActivity) listener).showResetDialog();
                // The reset dialog is requested before the sheet is dismissed.
                settingsSheet.dismiss();
                break;
        }
    }
}
