package ads.admob;

import android.util.Log;

import app.coroutines.q_2;

/**
 * Both failure paths log and then still report the refreshed status, so the caller receives a
 * ConsentStatus rather than an error.
 */
public final class ConsentErrorListener implements d7.e_2, d7.b_2 {
    public final ConsentManager manager;
    public final q_2 callback;

    public ConsentErrorListener(ConsentManager manager, q_2 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void a(d7.d_2 error) {
        Log.e("AdMobConsentManager", "Error loading consent form: " + error.o);
        ConsentManager consentManager = manager;
        consentManager.refreshConsentStatus();
        ConsentStatus status = consentManager.getConsentStatus();
        callback.h(status);
    }

    @Override
    public void e(d7.d_2 error) {
        Log.e("AdMobConsentManager", "Error updating consent info: " + error.o);
        ConsentManager consentManager = manager;
        consentManager.refreshConsentStatus();
        ConsentStatus status = consentManager.getConsentStatus();
        callback.h(status);
    }
}
