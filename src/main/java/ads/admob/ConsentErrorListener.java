/*
 * Handles two failure paths of the consent flow, a failed consent-info update and a failed form
 * load, in the same way. It logs the error, recomputes and stores the status through
 * ConsentManager, then passes the resulting ConsentStatus to the callback, so the caller still
 * gets an answer when a request fails.
 */
package ads.admob;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function1;

public final class ConsentErrorListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final ConsentManager manager;
    public final Function1 callback;

    public ConsentErrorListener(ConsentManager manager, Function1 callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        Log.e("AdMobConsentManager", "Error loading consent form: " + error.getMessage());
        // Refreshing first stores a status derived from consentInformation, so the
        // getConsentStatus call below reports that value.
        manager.refreshConsentStatus();
        ConsentStatus status = manager.getConsentStatus();
        callback.invoke(status);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.e("AdMobConsentManager", "Error updating consent info: " + error.getMessage());
        manager.refreshConsentStatus();
        ConsentStatus status = manager.getConsentStatus();
        callback.invoke(status);
    }
}
