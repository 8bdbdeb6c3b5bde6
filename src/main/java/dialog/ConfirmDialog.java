package dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

/**
 * Asks before something that cannot be undone: icon, title, message, a positive button that runs
 * onPositive, and a negative button that only closes it.
 */
public final class ConfirmDialog {
    public final Context context;
    public String title;
    public String message;
    public Drawable icon;
    public String positiveText;
    public Function0 onPositive;
    public String negativeText;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public final AlertDialog show() {
        return new AlertDialog.Builder(context)
                .setIcon(icon)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    if (onPositive != null) onPositive.invoke();
                })
                .setNegativeButton(negativeText, null)
                .show();
    }
}
