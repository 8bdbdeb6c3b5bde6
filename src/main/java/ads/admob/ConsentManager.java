package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * AdMob consent manager.
 *
 * Tracks the user's consent status from the consent information
 * and stores it in shared preferences.
 */
public final class ConsentManager {

    public static final ConsentManagerCompanion Companion = new ConsentManagerCompanion();
    /**
     * Volatile, so an instance published by one thread is seen by all threads.
     */
    public static volatile ConsentManager instance;

    public final Context context;
    public final MutableLiveData status;
    public ConsentInformation consentInformation;
    public ConsentForm consentForm;

    public ConsentManager(Context context) {
        this.context = context;
        this.status = new MutableLiveData();
    }

    /**
     * Gathers consent on the main thread through ConsentInitCoroutine: restores the stored status,
     * requests the consent information, shows the form when required and reports the resulting
     * ConsentStatus to callback.
     */
    public final void gatherConsent(Activity activity, Function1 callback) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new ConsentInitCoroutine(this, activity, callback, null));
    }


    /**
     * Get current consent status, UNKNOWN when none is set
     */
    public final ConsentStatus getConsentStatus() {
        ConsentStatus resolved = (ConsentStatus) this.status.getValue();

        if (resolved == null) resolved = ConsentStatus.UNKNOWN;
        return resolved;
    }


    /**
     * Refresh consent status from the consent information and save it to SharedPreferences
     */
    public final void refreshConsentStatus() {
        ConsentStatus newStatus;

        // Before initialization there is no consent information, so both the live and stored
        // status are reset to UNKNOWN.
        if (consentInformation == null) {
            status.setValue(ConsentStatus.UNKNOWN);
            SharedPreferences prefs = context.getSharedPreferences("admob_consent_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("consent_status", ConsentStatus.UNKNOWN.name());
            editor.apply();
            return;
        }

        // An empty form cache gives NOT_REQUIRED. Otherwise the raw stored code decides.
        if (consentInformation.isConsentFormAvailable()) {
            int consentStatus = consentInformation.getConsentStatus();

            // Code 1 gives NOT_REQUIRED, 2 REQUIRED and 3 OBTAINED. Any other code gives UNKNOWN.
            if (consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                newStatus = ConsentStatus.REQUIRED;
            } else if (consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                newStatus = ConsentStatus.OBTAINED;
            } else if (consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED) {
                newStatus = ConsentStatus.NOT_REQUIRED;
            } else {
                newStatus = ConsentStatus.UNKNOWN;
            }
        } else {
            newStatus = ConsentStatus.NOT_REQUIRED;
        }

        status.setValue(newStatus);

        // Save status to SharedPreferences
        SharedPreferences prefs = context.getSharedPreferences("admob_consent_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("consent_status", newStatus.name());
        editor.apply();

        Log.d("AdMobConsentManager", "Consent status updated: " + newStatus);
    }
}
