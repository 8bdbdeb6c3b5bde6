package ads.admob;

import a2.h0_2;

import a9.p_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.e0_2;

import app.coroutines.q_2;

import g3.n_2;

import java.util.concurrent.Executor;

import k9.u_2;

import m8.k_2;

import o5.m0_2;

import p5.ka_2;

public final class ConsentInitCoroutine extends s8.f_2 implements p_2 {
    public final ConsentManager manager;
    public final Activity activity;
    public final q_2 callback;

    /**
     * Arity 2 matches g(scope, continuation).
     */
    public ConsentInitCoroutine(ConsentManager manager, Activity activity, q_2 callback, q8.c_2 completion) {
        super(2, completion);
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        return ((ConsentInitCoroutine) l((u_2) scope, (q8.c_2) continuation)).n(k_2.a);
    }

    @Override
    public final q8.c_2 l(Object value, q8.c_2 completion) {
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

        x4.i initListener = new x4.i(8);
        h0_2 callbackWrapper = new h0_2(initListener);

        Context context = consentManager.context;
        o5.h0_2 containerHolder = (o5.h0_2) o5.b_2.d(context).t;
        m0_2 consentInfo = (m0_2) containerHolder.a_3();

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

        synchronized (consentInfo.d) {
            consentInfo.f = true;
        }

        consentInfo.h = callbackWrapper;

        o5.b_2 emitter = consentInfo.b;

        n_2 task = new n_2(
                emitter,
                activity,
                callbackWrapper,
                infoListener,
                errorListener,
                1
        );

        // The update is only scheduled here. The coroutine returns at once, and the result reaches
        // callback through the listeners.
        Executor executor = (Executor) emitter.p;
        executor.execute(task);

        return k_2.a;
    }
}
