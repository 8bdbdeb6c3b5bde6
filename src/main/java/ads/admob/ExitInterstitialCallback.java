package ads.admob;

import aa.r_2;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A failed show and a dismissal both reset v and n and then run callback once, so the caller
 * continues either way.
 */
public final class ExitInterstitialCallback extends FullScreenContentCallback {
    public final AdMobAds interstitial;
    public final r_2 callback;

    public ExitInterstitialCallback(AdMobAds interstitial, r_2 callback) {
        this.interstitial = interstitial;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("AdMob", "Exit interstitial ad failed to show: " + error.getMessage());
        AdMobAds interstitial = this.interstitial;
        interstitial.v = null;
        interstitial.n = false;
        callback.a();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdMob", "Exit interstitial ad dismissed");
        AdMobAds interstitial = this.interstitial;
        interstitial.v = null;
        interstitial.n = false;
        callback.a();
    }
}
