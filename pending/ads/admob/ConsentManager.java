package ads.admob;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.e0_2;

import o5.m0_2;

import z7.s_2;

/**
 * AdMob consent manager.
 *
 * Tracks the user's consent status from the consent information
 * and stores it in shared preferences.
 */
public final class ConsentManager {

    public static final s_2 lock = new s_2();
    /**
     * Volatile, so an instance published by one thread is seen by all threads.
     */
    public static volatile ConsentManager instance;

    public final Context context;
    public final e0_2 status;
    public m0_2 consentInformation;
    public o5.h_2 consentForm;

    public ConsentManager(Context context) {
        this.context = context;
        this.status = new e0_2();
    }


    /**
     * Get current consent status, UNKNOWN when none is set
     */
    public final ConsentStatus getConsentStatus() {
        Object status = this.status.e;
        // The value k is treated like null, so both resolve to UNKNOWN.
        if (status == e0_2.k) status = null;
        ConsentStatus resolved = null;
        resolved = (ConsentStatus) status;

        if (resolved == null) resolved = ConsentStatus.UNKNOWN;
        return resolved;
    }


    /**
     * Refresh consent status from the consent information and save it to SharedPreferences
     */
    public final void refreshConsentStatus() {
        ConsentStatus newStatus;

        Object consentInfoObj = consentInformation;

        // Before initialization there is no consent information, so both the live and stored
        // status are reset to UNKNOWN.
        if (consentInfoObj == null) {
            status.f(ConsentStatus.UNKNOWN);
            SharedPreferences prefs = context.getSharedPreferences("admob_consent_prefs", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("consent_status", ConsentStatus.UNKNOWN.name());
            editor.apply();
            return;
        }

        // An empty form cache gives NOT_REQUIRED. Otherwise the raw stored code decides.
        Object formCache = ((m0_2) consentInfoObj).c.c.get();

        if (formCache != null) {
            int consentStatus = 0;
            m0_2 info = (m0_2) consentInfoObj;
            if (info.b()) {
                consentStatus = info.a.b.getInt("consent_status", 0);
            }

            // Code 2 gives REQUIRED and 3 gives OBTAINED. Any other code gives UNKNOWN, including
            // 0 when b() is false.
            if (consentStatus == 2) { // REQUIRED
                newStatus = ConsentStatus.REQUIRED;
            } else if (consentStatus == 3) { // OBTAINED
                newStatus = ConsentStatus.OBTAINED;
            } else {
                newStatus = ConsentStatus.UNKNOWN;
            }
        } else {
            newStatus = ConsentStatus.NOT_REQUIRED;
        }

        status.f(newStatus);

        // Save status to SharedPreferences
        SharedPreferences prefs = context.getSharedPreferences("admob_consent_prefs", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("consent_status", newStatus.name());
        editor.apply();

        Log.d("AdMobConsentManager", "Consent status updated: " + newStatus);
    }
}
