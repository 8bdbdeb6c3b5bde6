/*
 * Runs one rating-dialog button action as a Kotlin no-argument callback, chosen by the action code
 * fixed at construction. Every branch first clears the dialog's visible flag. It then opens the
 * store page, dismisses the dialog, or completes it and records the rating in shared preferences.
 * It always returns Unit.
 */
package app.rating;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import dialogs.RatingDialog;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;


/**
 * The same dialog can own several handlers, each built with a different action code.
 */
public final class RateClickHandler implements Function0 {
    public final int action;
    public final RatingDialog dialog;

    public RateClickHandler(RatingDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        // 0: open the store page, 2: mark the user as having rated, otherwise dismiss
        switch (action) {
            case 0:
                {
                    RatingDialog owner = this.dialog;
                    owner.visible = false;
                    // The owner's activity must be an AppCompatActivity, or this cast throws
                    // ClassCastException.
                    AppCompatActivity activity = (AppCompatActivity) owner.activity;
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    // If no installed app handles the market URI, startActivity throws
                    // ActivityNotFoundException and the "Rated" flag below is not written. This
                    // branch does not dismiss the dialog.
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    // "Rated" goes to app.tts.AppPrefs; code 2 writes "has_user_rated" through
                    // app.rating.AppPrefs, which opens the same file.
                    app.tts.AppPrefs.lazyInit.getInstance(activity).setBoolean("Rated", true);
                    break;
                }
            // Code 1 and any unlisted code (default) behave the same way.
            case 1:
                {
                    RatingDialog owner = this.dialog;
                    owner.visible = false;
                    owner.dismiss();
                    break;
                }
            case 2:
                {
                    RatingDialog owner = this.dialog;
                    owner.visible = false;
                    owner.complete();
                    // appPrefs must be an app.rating.AppPrefs for this cast. apply() saves
                    // asynchronously, so a read right after sees the in-memory value.
                    SharedPreferences.Editor editor = ((AppPrefs) owner.appPrefs).prefs.edit();
                    editor.putBoolean("has_user_rated", true);
                    editor.apply();
                    break;
                }
            default:
                {
                    RatingDialog owner = this.dialog;
                    owner.visible = false;
                    owner.dismiss();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
