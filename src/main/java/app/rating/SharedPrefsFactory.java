/*
 * Creates the shared AppPrefs lazily. It checks the static instance and, if that is null, checks
 * again while holding this factory's lock before creating it. The first context given decides the
 * file, and later contexts are ignored.
 */
package app.rating;

import android.content.Context;

public final class SharedPrefsFactory {
    public final AppPrefs getInstance(Context context) {
        AppPrefs appPrefs = AppPrefs.instance;
        if (appPrefs == null) {
            synchronized (this) {
                appPrefs = AppPrefs.instance;
                if (appPrefs == null) {
                    appPrefs = new AppPrefs(context);
                    AppPrefs.instance = appPrefs;
                }
            }
        }
        return appPrefs;
    }
}
