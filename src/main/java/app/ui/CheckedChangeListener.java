package app.ui;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    // Undoes changes made by touch, so the button only follows programmatic updates.
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(buttonView, "buttonView");
        // isPressed is the only test for a user change; a programmatic setChecked made while the
        // button is pressed is reverted too.
        if (buttonView.isPressed()) {
            buttonView.setChecked(!isChecked);
        }
    }
}
