package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.coroutines.q_2;

import e4.o_2;

import app.solrono.s_2;

import o5.h0_2;
import o5.k_2;
import o5.l0;
import o5.m0_2;
import o5.u_2;

/**
 * Handles the consent-info update result in r() and the loaded form in n(). Failures go to
 * ConsentErrorListener.
 */
public final class ConsentInfoListener implements d7.f_2, d7.c_2 {
    public final ConsentManager manager;
    public final Activity activity;
    public final q_2 callback;

    public ConsentInfoListener(ConsentManager manager, Activity activity, q_2 callback) {
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void n(o5.h_2 loadedForm) {
        // The loaded form is stored on the manager before the status check, so the manager keeps
        // it after this call.
        ConsentManager consentManager = manager;
        consentManager.consentForm = loadedForm;

        m0_2 consentInformation = consentManager.consentInformation;

        // The raw code is read only when b() returns true. Otherwise it is taken as 0, which never
        // triggers the form.
        int consentStatus = consentInformation.b()
                ? consentInformation.a.b.getInt("consent_status", 0)
                : 0;

        q_2 statusCallback;

        // Raw code 2 is the same value that refreshConsentStatus maps to REQUIRED. Type 1 makes
        // ConsentFormCallback report a ConsentStatus instead of a Boolean.
        if (consentStatus == 2) { // REQUIRED
            o5.h_2 consentForm = consentManager.consentForm;
            if (consentForm != null) {
                statusCallback = callback;
                ConsentFormCallback consentFormCallback = new ConsentFormCallback(
                        consentManager,
                        statusCallback,
                        1
                );
                consentForm.a(activity, consentFormCallback);
                return;
            }
            return;
        }

        // No form to show, report the current status
        consentManager.refreshConsentStatus();

        statusCallback = callback;
        Object consentStatusResult = consentManager.getConsentStatus();
        statusCallback.h(consentStatusResult);
    }

    @Override
    public void r() {
        Log.d("AdMobConsentManager", "Consent info updated successfully");

        ConsentManager consentManager = manager;

        m0_2 consentInformation = consentManager.consentInformation;

        // A non-null cached value means a form is available. refreshConsentStatus makes the same
        // check to choose NOT_REQUIRED.
        Object cachedForm = consentInformation.c.c.get();
        q_2 statusCallback;

        if (cachedForm != null) {
            Context context = consentManager.context;
            // This listener receives the built form in n(), which shows it when the raw code is 2.
            ConsentInfoListener consentInfoListener = new ConsentInfoListener(
                    consentManager,
                    activity,
                    callback
            );
            ConsentErrorListener consentErrorListener = new ConsentErrorListener(
                    consentManager,
                    callback
            );

            // Builds the consent form through the consent library's internal components
            o5.j consentFormBuilder = (o5.j) ((h0_2) o5.b_2.d(context).r).a_3();

            u_2.a();

            k_2 formCache = (k_2) consentFormBuilder.c.get();
            // With no form cache nothing is loaded. The error listener refreshes and reports the
            // current status instead.
            if (formCache == null) {
                consentErrorListener.a(new l0(3, "No available form can be built.").a());
                return;
            }

            a2.h0_2 callbackContainer = (a2.h0_2) consentFormBuilder.a.a_3();

            o5.b_2 componentRegistry = (o5.b_2) callbackContainer.n;

            f7.a_2 provider1 = (f7.a_2) componentRegistry.o;
            h0_2 secondaryContainer = h0_2.b(new v2.j(22, provider1));
            f7.a_2 listenerRef = new f7.a_2(formCache);
            a2.h0_2 formHolder = new a2.h0_2();

            f7.a_2 provider2 = (f7.a_2) componentRegistry.o;
            h0_2 previousContainer = (h0_2) componentRegistry.s;
            o5.d_2 fieldEnforcer = (o5.d_2) componentRegistry.u;
            h0_2 programmaticCts = (h0_2) componentRegistry.p;

            o_2 loader = new o_2(
                    provider2,
                    secondaryContainer,
                    previousContainer,
                    fieldEnforcer,
                    formHolder,
                    programmaticCts,
                    7
            );

            s_2 solroNo = new s_2(secondaryContainer, loader, 7, false);

            h0_2 blockingLoaderContainer = (h0_2) componentRegistry.q;

            o_2 formBuilder = new o_2(
                    provider2,
                    blockingLoaderContainer,
                    secondaryContainer,
                    programmaticCts,
                    listenerRef,
                    solroNo,
                    6
            );

            h0_2 formContainer = h0_2.b(formBuilder);

            // The holder is assigned exactly once. A second assignment throws instead of replacing
            // the container.
            if ((h0_2) formHolder.n != null) {
                throw new IllegalStateException();
            }
            formHolder.n = formContainer;

            o5.h_2 consentForm = (o5.h_2) formHolder.a_3();
            // The outcome reaches callback through one of these two listeners.
            consentForm.b(consentInfoListener, consentErrorListener);
            return;
        }

        // With no cached form, refreshConsentStatus yields NOT_REQUIRED as long as the cache is
        // still empty.
        consentManager.refreshConsentStatus();

        statusCallback = callback;
        Object consentStatusResult = consentManager.getConsentStatus();
        statusCallback.h(consentStatusResult);
    }
}
