/*
 * Holds a SharedPreferences opened in private mode under the package name plus "_preferences".
 * SharedPrefsFactory stores one shared copy in the static instance field.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {
    public static final SharedPrefsFactory factory = new SharedPrefsFactory();
    public static AppPrefs instance;
    public final SharedPreferences prefs;

    public AppPrefs(Context context) {
        this.prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
