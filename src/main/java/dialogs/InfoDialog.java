package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

/**
 * The app's info dialog: icon c, title e, message f, a positive button d that runs a, and an
 * optional negative button h that runs i. Either action may be null; every button closes it.
 */
public final class InfoDialog {
    public final Context context;
    public Function0 a;
    public Drawable c;
    public String d;
    public String e;
    public String f;
    public String h;
    public Function0 i;

    public InfoDialog(Context context) {
        this.context = context;
    }

    public final AlertDialog n() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setIcon(c).setTitle(e).setMessage(f);
        builder.setPositiveButton(d, (dialog, which) -> {
            if (a != null) a.invoke();
        });
        if (h != null) {
            builder.setNegativeButton(h, (dialog, which) -> {
                if (i != null) i.invoke();
            });
        }
        return builder.show();
    }
}
