package ads.admob;

import a9.l_2;

import android.util.Log;

import app.coroutines.o0_2;
import app.coroutines.q_2;

// Type 0 reports the result of the privacy options form, any other type the result of the consent form.
public final class ConsentFormCallback {
    public final int type;
    public final ConsentManager manager;
    public final l_2 callback;

    public ConsentFormCallback(
            ConsentManager manager, l_2 callback, int type) {
        this.type = type;
        this.manager = manager;
        this.callback = callback;
    }

    /**
     * Type 0 reports TRUE or FALSE to the callback. Any other type reports the refreshed
     * ConsentStatus.
     */
    public final void onResult(d7.d_2 error) {
        switch (this.type) {
            case 0: {
                ConsentManager consentManager = this.manager;
                o0_2 privacyCallback = (o0_2) this.callback;
                if (error != null) {
                    Log.e("AdMobConsentManager", "Error showing privacy options: " + error.o);
                    Boolean bool = Boolean.FALSE;
                    privacyCallback.h(bool);
                    break;
                }

                Log.d("AdMobConsentManager", "Privacy options updated successfully");
                // Refresh before reporting TRUE so that the stored status includes the updated
                // privacy choice.
                consentManager.refreshConsentStatus();
                Boolean bool = Boolean.TRUE;
                privacyCallback.h(bool);
                break;
            }
            default: {
                q_2 statusCallback = (q_2) this.callback;
                // For the consent form an error is only logged. The status is still refreshed and
                // reported, so the callback gets a ConsentStatus either way.
                if (error != null) {
                    Log.e("AdMobConsentManager", "Error showing consent form: " + error.o);
                }

                ConsentManager consentManager = this.manager;
                consentManager.refreshConsentStatus();
                statusCallback.h(consentManager.getConsentStatus());
                break;
            }
        }
    }
}
