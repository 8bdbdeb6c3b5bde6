/*
 * Runs the start of the consent flow as a coroutine body that ConsentManager.gatherConsent
 * launches on the main dispatcher. It restores the last saved ConsentStatus into the manager's
 * LiveData, then obtains the consent information and stores it on the manager. It then requests an
 * update, and ConsentInfoListener and ConsentErrorListener carry the result on to the callback.
 * The body has no suspension point, so it finishes in one run and returns Unit; the outcome
 * arrives later through the listeners.
 */
package ads.admob;

import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ConsentInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConsentManager manager;
    public final Activity activity;
    public final Function1 callback;

    /**
     * Arity 2 matches invoke(scope, continuation).
     */
    public ConsentInitCoroutine(ConsentManager manager, Activity activity, Function1 callback, Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation builds a fresh instance through create and runs that instance's body at
        // once with Unit as input.
        return ((ConsentInitCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConsentInitCoroutine(manager, activity, callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if result holds a failure.
        ResultKt.throwOnFailure(result);

        ConsentManager consentManager = manager;

        SharedPreferences prefs = consentManager.context.getSharedPreferences("admob_consent_prefs", 0);
        String savedStatus = prefs.getString("consent_status", "UNKNOWN");

        // Convert string to enum safely
        if (savedStatus == null) {
            savedStatus = "UNKNOWN";
        }

        ConsentStatus resolvedStatus;
        try {
            // A stored name that matches a constant restores it; for example a saved "OBTAINED"
            // gives OBTAINED. Any other name makes valueOf throw, and the status falls back to
            // UNKNOWN.
            resolvedStatus = ConsentStatus.valueOf(savedStatus);
        } catch (IllegalArgumentException e) {
            resolvedStatus = ConsentStatus.UNKNOWN;
        }

        // The restored value is visible through getConsentStatus before the update request below
        // completes.
        consentManager.status.setValue(resolvedStatus);

        ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder().build();

        Context context = consentManager.context;
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(context);

        consentManager.consentInformation = consentInfo;

        ConsentInfoListener infoListener = new ConsentInfoListener(
                consentManager,
                activity,
                callback);

        ConsentErrorListener errorListener = new ConsentErrorListener(
                consentManager,
                callback);

        consentInfo.requestConsentInfoUpdate(activity, requestParameters, infoListener, errorListener);

        return Unit.INSTANCE;
    }
}
