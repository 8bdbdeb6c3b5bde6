package app.rating;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import a9.a_2;

import dialogs.RatingDialog;

import h.h_2;

import m8.k_2;


/**
 * Runs the rating-dialog action chosen by the code given at construction. Every branch clears the
 * dialog's visible flag before acting.
 */
public final class RateClickHandler implements a_2 {
    public final int action;
    public final RatingDialog dialog;

    public RateClickHandler(RatingDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final Object a() {
        // 0: open the store page, 2: mark the user as having rated, otherwise dismiss
        switch (action) {
            case 0:
                {
                    RatingDialog owner = this.dialog;
                    owner.visible = false;
                    h_2 activity = (h_2) owner.activity;
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                    // "Rated" goes to SettingsStore, a separate store from the "has_user_rated"
                    // key that code 2 writes to AppPrefs.
                    app.tts.AppPrefs.lazyInit.getInstance(activity).setBoolean("Rated", true);
                    break;
                }
            // Code 1 behaves exactly like any unlisted code.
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
                    SharedPreferences.Editor editor = ((AppPrefs) owner.appPrefs).prefs.edit();
                    editor.putBoolean("has_user_rated", true);
                    // apply() writes in the background, so the click does not wait on disk.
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
        return k_2.a;
    }
}
