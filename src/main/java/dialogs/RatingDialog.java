package dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import app.rating.AppPrefs;
import app.rating.RateClickHandler;

import free_translator.frzh.R;

/**
 * Asks the user to rate the app. Rate opens the store page, Already rated records it, Later only
 * closes; RateClickHandler runs each choice and clears visible.
 */
public final class RatingDialog {
    public final Activity activity;
    public final AppPrefs appPrefs;
    public boolean visible;
    public AlertDialog dialog;

    public RatingDialog(Activity activity) {
        this.activity = activity;
        this.appPrefs = AppPrefs.factory.getInstance(activity);
    }

    public final void show() {
        this.dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (d, which) -> new RateClickHandler(this, 0).invoke())
                .setNeutralButton(R.string.rate_already, (d, which) -> new RateClickHandler(this, 2).invoke())
                .setNegativeButton(R.string.rate_later, (d, which) -> new RateClickHandler(this, 1).invoke())
                .show();
        this.visible = true;
    }

    public final void dismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    /** After the user says they rated: thanks, then close. */
    public final void complete() {
        Toast.makeText(activity, R.string.rate_thanks, Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
