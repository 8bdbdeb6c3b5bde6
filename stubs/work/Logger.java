/* Stand-in for WorkManager's Logger: debug lines go to android.util.Log. */
package work;

import android.util.Log;

public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
