package ads.admob;

import a9.p_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.e0_2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import m8.k_2;

import p5.ka_2;

public final class ConsentInitCoroutine extends s8.f_2 implements p_2 {
    public final ConsentManager manager;
    public final Activity activity;
    public final Function1 callback;

    /**
     * Arity 2 matches g(scope, continuation).
     */
    public ConsentInitCoroutine(ConsentManager manager, Activity activity, Function1 callback, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((ConsentInitCoroutine) l(scope, (Continuation) continuation)).n(k_2.a);
    }

    @Override
    public final Continuation l(Object value, Continuation completion) {
        return new ConsentInitCoroutine(manager, activity, callback, completion);
    }

    @Override
    public final Object n(Object result) {
        ka_2.b(result);

        ConsentManager consentManager = manager;

        SharedPreferences prefs = consentManager.context.getSharedPreferences("admob_consent_prefs", 0);
        // The persisted status is restored first so observers see the last known value before the
        // update finishes.
        String savedStatus = prefs.getString("consent_status", "UNKNOWN");
        Object status = consentManager.status;

        // Convert string to enum safely
        if (savedStatus == null) {
            savedStatus = "UNKNOWN";
        }

        // A name that matches no constant makes valueOf throw, so the status falls back to
        // UNKNOWN.
        ConsentStatus resolvedStatus;
        try {
            resolvedStatus = ConsentStatus.valueOf(savedStatus);
        } catch (IllegalArgumentException e) {
            resolvedStatus = ConsentStatus.UNKNOWN;
        }

        e0_2 statusliveData = (e0_2) status;
        statusliveData.f(resolvedStatus);

        consentManager = manager;

        ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder().build();

        Context context = consentManager.context;
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(context);

        // This must be set before the listeners run, because they and refreshConsentStatus read
        // it. While it is null, the status resolves to UNKNOWN.
        consentManager.consentInformation = consentInfo;

        consentManager = manager;

        consentInfo = consentManager.consentInformation;

        ConsentInfoListener infoListener = new ConsentInfoListener(
                consentManager,
                activity,
                callback);

        ConsentErrorListener errorListener = new ConsentErrorListener(
                consentManager,
                callback);

        // The update is only scheduled here. The coroutine returns at once, and the result reaches
        // callback through the listeners.
        consentInfo.requestConsentInfoUpdate(activity, requestParameters, infoListener, errorListener);

        return k_2.a;
    }
}
