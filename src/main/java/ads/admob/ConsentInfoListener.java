/*
 * Carries the success path of the consent flow started by ConsentInitCoroutine. After the
 * consent-info update succeeds, it either loads the form or reports the status at once. To load
 * the form it passes a new instance of itself as load listener and ConsentErrorListener for
 * failures. Once the form loads, it stores the form on ConsentManager and shows it with a
 * ConsentFormCallback of type 1 when consent is required; otherwise it reports the refreshed
 * ConsentStatus. Each path leads to a callback call, here or in the listener it hands on.
 */
package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.jvm.functions.Function1;

/**
 * Handles the consent-info update result and the loaded form. Failures go to
 * ConsentErrorListener.
 */
public final class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentManager manager;
    public final Activity activity;
    public final Function1 callback;

    public ConsentInfoListener(ConsentManager manager, Activity activity, Function1 callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm loadedForm) {
        // The form is kept on the manager, and the show step below reads it back from there.
        manager.consentForm = loadedForm;

        // The raw code (ConsentInformation.ConsentStatus) decides whether the form is shown.
        int consentStatus = manager.consentInformation.getConsentStatus();

        if (consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            ConsentForm consentForm = manager.consentForm;
            if (consentForm != null) {
                ConsentFormCallback consentFormCallback = new ConsentFormCallback(
                        manager,
                        callback,
                        1
                );
                // The return skips the status report below; ConsentFormCallback reports the status
                // once the form is dismissed.
                consentForm.show(activity, consentFormCallback);
                return;
            }
        }

        // No form to show, report the current status
        manager.refreshConsentStatus();

        callback.invoke(manager.getConsentStatus());
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Log.d("AdMobConsentManager", "Consent info updated successfully");

        // When no form is available, the refresh below maps the status to NOT_REQUIRED whatever
        // the raw code is.
        if (manager.consentInformation.isConsentFormAvailable()) {
            Context context = manager.context;
            // This listener receives the built form, which shows it when the raw code is 2.
            ConsentInfoListener consentInfoListener = new ConsentInfoListener(
                    manager,
                    activity,
                    callback
            );
            ConsentErrorListener consentErrorListener = new ConsentErrorListener(
                    manager,
                    callback
            );

            UserMessagingPlatform.loadConsentForm(context, consentInfoListener, consentErrorListener);
            return;
        }

        manager.refreshConsentStatus();

        callback.invoke(manager.getConsentStatus());
    }
}
