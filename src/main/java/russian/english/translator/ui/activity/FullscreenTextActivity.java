/*
 * Shows one block of text across the whole screen: onCreate puts the FullscreenText intent extra
 * into the text view and attaches a ClickHandler to the close button.
 */
package russian.english.translator.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.actions.ClickHandler;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import free_translator.frzh.R;

import androidx.appcompat.app.AppCompatActivity;

public final class FullscreenTextActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and stays null until then.
     */
    public TextView textView;

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // An IllegalStateException thrown while dispatching a key is printed, and the event is
        // reported as handled, so it does not crash the activity.
        try {
            return super.dispatchKeyEvent(event);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_text);
        View fullscreenText = findViewById(R.id.tvFullscreenText);
        Intrinsics.checkNotNullExpressionValue(fullscreenText, "findViewById(...)");
        this.textView = (TextView) fullscreenText;
        String stringExtra = getIntent().getStringExtra("FullscreenText");
        // A missing extra shows an empty view rather than null.
        String text = stringExtra == null ? "" : stringExtra;
        TextView textView = this.textView;
        // This cannot trip here, since the field was assigned just above.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textView");
            throw null;
        }
        textView.setText(text);
        // The handler is chosen by tag 0 and gets this activity.
        View closeButton = findViewById(R.id.btnClose);
        Intrinsics.checkNotNullExpressionValue(closeButton, "findViewById(...)");
        ((FloatingActionButton) closeButton).setOnClickListener(new ClickHandler(0, this));
    }
}
