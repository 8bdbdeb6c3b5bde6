package ads.admob;

import android.content.Context;

/**
 * ConsentManager's companion: create gives the one ConsentManager of the process, built on the
 * application context the first time; the companion itself is the lock.
 */
public final class ConsentManagerCompanion {
    public final ConsentManager create(Context context) {
        ConsentManager manager = ConsentManager.instance;
        if (manager == null) {
            synchronized (this) {
                manager = ConsentManager.instance;
                if (manager == null) {
                    manager = new ConsentManager(context.getApplicationContext());
                    ConsentManager.instance = manager;
                }
            }
        }
        return manager;
    }
}
