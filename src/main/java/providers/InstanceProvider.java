/*
 * Returns the process-wide AppPrefs kept in AppPrefs.instance, using double-checked locking: an
 * unlocked read, then a second read under the lock, so only one caller constructs it.
 */
package providers;

import android.content.Context;

import app.tts.AppPrefs;

/**
 * Lazily builds the one default-preferences AppPrefs. Later calls return it and ignore their
 * Context.
 */
public final class InstanceProvider {
    public final int kind;

    public InstanceProvider(int kind) {
        this.kind = kind;
    }

    public final AppPrefs getInstance(Context context) {
        AppPrefs appPrefs = AppPrefs.instance;
        if (appPrefs == null) {
            synchronized (this) {
                appPrefs = AppPrefs.instance;
                if (appPrefs == null) {
                    // Built on the application context, so no activity is kept alive by the stored
                    // instance.
                    appPrefs = new AppPrefs(context.getApplicationContext(), 0);
                    AppPrefs.instance = appPrefs;
                }
            }
        }
        return appPrefs;
    }
}
