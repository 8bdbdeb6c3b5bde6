/*
 * Applies the choice made in one of the settings screen's dialogs and then closes that dialog,
 * with the mode choosing which kind. Mode 0 saves and applies an AppTheme. Mode 1 saves a text
 * size from a HistoryEntry and pushes it to the fragment's view model and label. Any other mode
 * saves a playback speed and starts a sample from the option's resource. Every path reads the
 * fragment's spHelper, which must already be set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import databinding.FragmentSettingsBinding;

import app.history.TextSizeViewModel;
import app.model.AppTheme;
import app.model.HistoryEntry;
import app.model.SpeedOption;
import app.tts.AppPrefs;
import app.tts.AudioPlayer;
import app.tts.CompletionListener;
import app.tts.PreparedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import russian.english.translator.ui.fragment.SettingsFragment;

public final class SettingsSelectionCallback implements Function1 {
    /**
     * 0 means theme, 1 text size and any other value speed; it decides how invoke casts its
     * argument.
     */
    public final int mode;
    public final SettingsFragment fragment;
    /**
     * Dismissed at the end of a handler once the choice is applied.
     */
    public final Dialog dialog;

    public SettingsSelectionCallback(SettingsFragment fragment, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must match the mode: passing another type throws ClassCastException before
        // anything is saved.
        switch (mode) {
            case 0:
                return invoke((AppTheme) o);
            case 1:
                return invoke((HistoryEntry) o);
            default:
                return invoke((SpeedOption) o);
        }
    }


    private final Unit invoke(AppTheme selectedTheme) {
        Intrinsics.checkNotNullParameter(selectedTheme, "selectedTheme");
        SettingsFragment fragment = this.fragment;
        AppPrefs appPrefs = fragment.spHelper;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
            throw null;
        }
        // The theme is stored by its enum name, so renaming a constant changes what is stored.
        appPrefs.putString("app_theme", selectedTheme.name());
        fragment.updateThemeLabel();
        int ordinal = selectedTheme.ordinal();
        // Ordinals map to AppCompatDelegate modes: 0 is MODE_NIGHT_NO, 1 is MODE_NIGHT_YES, 2 is
        // MODE_NIGHT_FOLLOW_SYSTEM. Reordering the enum changes this mapping. A fourth constant
        // reaches the throw with the name already saved.
        if (ordinal == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (ordinal == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else if (ordinal == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        this.dialog.dismiss();
        return Unit.INSTANCE;

    }


    private final Unit invoke(HistoryEntry newSize) {
        Intrinsics.checkNotNullParameter(newSize, "newSize");
        // The entry supplies both the size that is saved and the label resource that is shown.
        float size = newSize.textSize;
        SettingsFragment fragment = this.fragment;
        AppPrefs appPrefs = fragment.spHelper;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
            throw null;
        }
        SharedPreferences.Editor editor = appPrefs.prefs.edit();
        // Saved under text_size with apply, which writes in the background.
        editor.putFloat("text_size", size);
        editor.apply();
        TextSizeViewModel textSizeViewModel = fragment.viewModel;
        if (textSizeViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textSizeViewModel");
            throw null;
        }
        // The view model receives the same value, so the saved size and the live size agree.
        textSizeViewModel.textSize.setValue(size);
        FragmentSettingsBinding binding = fragment.binding;
        // binding is null when the fragment has no view. checkNotNull then throws before the label
        // or the dialog is touched.
        Intrinsics.checkNotNull(binding);
        ((TextView) binding.tvTextSize).setText(newSize.labelRes);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }


    private final Unit invoke(SpeedOption selectedSpeed) {
        int resId;
        Intrinsics.checkNotNullParameter(selectedSpeed, "selectedSpeed");
        SettingsFragment fragment = this.fragment;
        AppPrefs appPrefs = fragment.spHelper;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("spHelper");
            throw null;
        }
        float speed = selectedSpeed.speed;
        SharedPreferences.Editor editor = appPrefs.prefs.edit();
        // Saved under playSpeed before the sample is set up.
        editor.putFloat("playSpeed", speed);
        editor.apply();
        FragmentSettingsBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((TextView) binding.tvAudioSpeed).setText(selectedSpeed.label);
        AudioPlayer audioPlayer = AudioPlayer.lazyInit.getInstance(fragment.requireContext());
        resId = selectedSpeed.resId;
        // Stops any playback already running, then sets the player's stopped flag back to false.
        audioPlayer.stopPlayback();
        audioPlayer.stopped = false;
        Context context = (Context) audioPlayer.contextRef.get();


        // With no context in the player's reference there is nothing to create the sample from, so
        // only the dialog is closed.
        if (context == null) {
            this.dialog.dismiss();

            return Unit.INSTANCE;
        }

        // With volume off, the muted-sound dialog is shown instead of the sample.
        if (!audioPlayer.isVolumeOn()) {
            audioPlayer.showMutedSoundDialog();

            this.dialog.dismiss();
            return Unit.INSTANCE;
        }

        // The sample comes from the option's resId, and both listeners are attached with mode 1.
        MediaPlayer player = MediaPlayer.create(context, resId);
        player.setOnPreparedListener(new PreparedListener(audioPlayer, player, 1));
        player.setOnCompletionListener(new CompletionListener(1, player));
        // Stored on the audio player, replacing its previous player reference.
        audioPlayer.mediaPlayer = player;

        this.dialog.dismiss();
        return Unit.INSTANCE;
    }





}
