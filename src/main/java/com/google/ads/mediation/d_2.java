package com.google.ads.mediation;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.th0;

/**
 * The app's full-screen callback for an interstitial shown in the app: once it is dismissed, or
 * fails to show, v and n are reset and the next interstitial loads.
 */
public final class d_2 extends FullScreenContentCallback {
    public final th0 interstitial;

    public d_2(th0 interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdMob", "Interstitial ad dismissed");
        th0 interstitial = this.interstitial;
        interstitial.v = null;
        interstitial.n = false;
        interstitial.b();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("AdMob", "Interstitial ad failed to show: " + error.getMessage());
        th0 interstitial = this.interstitial;
        interstitial.v = null;
        interstitial.n = false;
        interstitial.b();
    }
}
