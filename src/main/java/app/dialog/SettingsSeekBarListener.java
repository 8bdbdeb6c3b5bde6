package app.dialog;

import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows a seek bar's value on the learn settings sheet as it moves. Kind 0 is the cards per lesson,
 * any other kind the repetitions; the value is the progress + 1. Nothing is stored here: the sheet
 * stores the values when it closes.
 */
public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingsBottomSheet sheet;
    public final int kind;

    public SettingsSeekBarListener(SettingsBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        TextView label = this.kind == 0 ? this.sheet.cardsCountValue : this.sheet.repeatsCountValue;
        if (label != null) {
            label.setText(String.format(Locale.getDefault(), "%d", progress + 1));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
