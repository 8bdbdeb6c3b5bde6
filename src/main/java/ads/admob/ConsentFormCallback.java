/*
 * Turns the dismissal of a shown form into one call of the stored callback. What it passes depends
 * on type: the privacy-options branch passes a Boolean for success. The consent-form branch always
 * passes the ConsentStatus recomputed by ConsentManager, even after an error.
 */
package ads.admob;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import android.util.Log;

import kotlin.jvm.functions.Function1;

// Type 0 reports the result of the privacy options form, any other type the result of the consent form.
public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final int type;
    public final ConsentManager manager;
    public final Function1 callback;

    public ConsentFormCallback(
            ConsentManager manager, Function1 callback, int type) {
        this.type = type;
        this.manager = manager;
        this.callback = callback;
    }

    public final void onConsentFormDismissed(FormError error) {
        switch (this.type) {
            case 0: {
                ConsentManager consentManager = this.manager;
                Function1 privacyCallback = this.callback;
                // On error the stored status is not refreshed, and the callback gets false.
                if (error != null) {
                    Log.e("AdMobConsentManager", "Error showing privacy options: " + error.getMessage());
                    privacyCallback.invoke(Boolean.FALSE);
                    break;
                }

                Log.d("AdMobConsentManager", "Privacy options updated successfully");
                consentManager.refreshConsentStatus();
                privacyCallback.invoke(Boolean.TRUE);
                break;
            }
            default: {
                Function1 statusCallback = this.callback;
                // An error here is only logged; the status is still refreshed and reported, so the
                // consent flow finishes with a callback call.
                if (error != null) {
                    Log.e("AdMobConsentManager", "Error showing consent form: " + error.getMessage());
                }

                ConsentManager consentManager = this.manager;
                consentManager.refreshConsentStatus();
                statusCallback.invoke(consentManager.getConsentStatus());
                break;
            }
        }
    }
}
