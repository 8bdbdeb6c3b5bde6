/*
 * Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.interstitial.InterstitialAd.
 * No ad server is asked: a load succeeds with a blank ad, reported on the main thread. Showing it
 * reports it shown and, as there is nothing to look at, dismissed at once; an ad shows once, a
 * second show fails as the SDK's does.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        if (context == null || adUnitId == null || request == null || loadCallback == null) {
            throw new IllegalArgumentException("Context, ad unit ID, request and callback cannot be null.");
        }
        MAIN.post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback current = callback;
        if (shown) {
            MAIN.post(() -> {
                if (current != null) {
                    current.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            });
            return;
        }
        shown = true;
        MAIN.post(() -> {
            if (current != null) {
                current.onAdShowedFullScreenContent();
                current.onAdImpression();
                current.onAdDismissedFullScreenContent();
            }
        });
    }
}
