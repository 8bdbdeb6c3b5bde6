package ads.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A failed show and a dismissal both reset interstitialAd and interstitialReady and then run
 * callback once, so the caller continues either way.
 */
public final class ExitInterstitialCallback extends FullScreenContentCallback {
    public final AdMobAds ads;
    public final FinishActivityAction callback;

    public ExitInterstitialCallback(AdMobAds ads, FinishActivityAction callback) {
        this.ads = ads;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("AdMob", "Exit interstitial ad failed to show: " + error.getMessage());
        ads.interstitialAd = null;
        ads.interstitialReady = false;
        callback.invoke();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdMob", "Exit interstitial ad dismissed");
        ads.interstitialAd = null;
        ads.interstitialReady = false;
        callback.invoke();
    }
}
