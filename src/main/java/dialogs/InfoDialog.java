package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

/**
 * The app's info dialog: an icon, a title, a message, a positive button that runs positiveAction,
 * and an optional negative button that runs negativeAction. Either action may be null; every
 * button closes it.
 */
public final class InfoDialog {
    public final Context context;
    public Function0 positiveAction;
    public Drawable icon;
    public String positiveText;
    public String title;
    public String message;
    public String negativeText;
    public Function0 negativeAction;

    public InfoDialog(Context context) {
        this.context = context;
    }

    public final AlertDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message);
        builder.setPositiveButton(positiveText, (dialog, which) -> {
            if (positiveAction != null) positiveAction.invoke();
        });
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                if (negativeAction != null) negativeAction.invoke();
            });
        }
        return builder.show();
    }
}
