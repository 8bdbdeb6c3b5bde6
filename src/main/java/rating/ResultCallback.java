package rating;

import android.app.Activity;
import android.content.SharedPreferences;

import app.rating.AppPrefs;

import dialogs.RatingDialog;

/**
 * Counts successful translations and asks for a rating: from the second launch on, at every
 * RATE_EVERY-th translation, until the user has rated.
 */
public final class ResultCallback {
    public static final int RATE_EVERY = 10;

    public final Activity activity;

    public ResultCallback(Activity activity) {
        this.activity = activity;
    }

    public final void incrementSuccessfulTranslation() {
        SharedPreferences prefs = AppPrefs.factory.getInstance(activity).prefs;
        int count = prefs.getInt("successful_translations", 0) + 1;
        prefs.edit().putInt("successful_translations", count).apply();
        boolean rated = prefs.getBoolean("has_user_rated", false) || prefs.getBoolean("Rated", false);
        if (!rated && prefs.getInt("app_launch_count", 0) >= 1 && count % RATE_EVERY == 0) {
            new RatingDialog(activity).show();
        }
    }
}
