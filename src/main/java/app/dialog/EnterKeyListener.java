/*
 * Lets the Enter key in the input sheet's text field act like a tap on the btnSendText button, so
 * a key press and a tap run the same click handler.
 */
package app.dialog;

import android.view.KeyEvent;
import android.view.View;

import app.solrono.SolroNo;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class EnterKeyListener implements View.OnKeyListener {
    public final InputBottomSheetFragment fragment;

    public EnterKeyListener(InputBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the press triggers send, so each Enter sends once and the key-up passes on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            InputBottomSheetFragment fragment = this.fragment;
            SolroNo binding = fragment.binding;
            // binding is null once the sheet's view has been destroyed, and this check then throws
            // NullPointerException.
            Intrinsics.checkNotNull(binding);
            ((FloatingActionButton) binding.first).performClick();
            // True consumes the press; any other key returns false so the field handles it as
            // usual.
            return true;
        }
        return false;
    }
}
