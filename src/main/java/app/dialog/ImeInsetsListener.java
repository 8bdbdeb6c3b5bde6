package app.dialog;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

import kotlin.jvm.internal.Intrinsics;

public final class ImeInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");

        Insets imeInsets = insets.getInsets(WindowInsets.Type.ime());
        Intrinsics.checkNotNullExpressionValue(imeInsets, "getInsets(...)");

        // Pads the bottom by the keyboard height. Once the keyboard is up the listener removes
        // itself, so later inset changes are ignored.
        view.setPadding(0, 0, 0, imeInsets.bottom);
        if (imeInsets.bottom > 0) view.setOnApplyWindowInsetsListener(null);

        return insets;
    }
}
