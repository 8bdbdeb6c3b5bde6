/*
 * Stand-in for the UMP consent SDK's consent information and forms (its internal
 * ConsentInformation and ConsentForm implementations). No server is asked and no form is drawn:
 * consent is required, a form is available once the consent information has been requested, and
 * showing it (or the privacy options form, which is required) records consent as obtained. The
 * state is kept in the SharedPreferences file "ump_stand_in" so it survives a restart, as the
 * SDK's does. Listeners are called on the main thread, after the call returns.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

final class StandInConsent implements ConsentInformation {
    private static final String STATUS = "consent_status";
    private static final String REQUESTED = "consent_info_requested";

    private final SharedPreferences prefs;
    private final Handler main = new Handler(Looper.getMainLooper());

    StandInConsent(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("ump_stand_in", Context.MODE_PRIVATE);
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        SharedPreferences.Editor editor = prefs.edit().putBoolean(REQUESTED, true);
        if (getConsentStatus() != ConsentStatus.OBTAINED) {
            editor.putInt(STATUS, ConsentStatus.REQUIRED);
        }
        editor.apply();
        main.post(onSuccess::onConsentInfoUpdateSuccess);
    }

    @Override
    public int getConsentStatus() {
        return prefs.getInt(STATUS, ConsentStatus.UNKNOWN);
    }

    @Override
    public boolean isConsentFormAvailable() {
        return prefs.getBoolean(REQUESTED, false);
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return isConsentFormAvailable() ? PrivacyOptionsRequirementStatus.REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    @Override
    public void reset() {
        prefs.edit().clear().apply();
    }

    void loadForm(UserMessagingPlatform.OnConsentFormLoadSuccessListener onSuccess,
                  UserMessagingPlatform.OnConsentFormLoadFailureListener onFailure) {
        if (!isConsentFormAvailable()) {
            main.post(() -> onFailure.onConsentFormLoadFailure(
                    new FormError(FormError.ErrorCode.INVALID_OPERATION, "No available form can be built.")));
            return;
        }
        ConsentForm form = new ConsentForm() {
            private boolean shown;

            @Override
            public void show(Activity activity, OnConsentFormDismissedListener listener) {
                if (shown) {
                    main.post(() -> listener.onConsentFormDismissed(
                            new FormError(FormError.ErrorCode.INVALID_OPERATION, "ConsentForm#show can only be invoked once.")));
                    return;
                }
                shown = true;
                prefs.edit().putInt(STATUS, ConsentStatus.OBTAINED).apply();
                main.post(() -> listener.onConsentFormDismissed(null));
            }
        };
        main.post(() -> onSuccess.onConsentFormLoadSuccess(form));
    }

    void showPrivacyOptions(ConsentForm.OnConsentFormDismissedListener listener) {
        if (getPrivacyOptionsRequirementStatus() != PrivacyOptionsRequirementStatus.REQUIRED) {
            main.post(() -> listener.onConsentFormDismissed(
                    new FormError(FormError.ErrorCode.INVALID_OPERATION, "Privacy options form is not required.")));
            return;
        }
        prefs.edit().putInt(STATUS, ConsentStatus.OBTAINED).apply();
        main.post(() -> listener.onConsentFormDismissed(null));
    }
}
