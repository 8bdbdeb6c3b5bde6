package ads.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app's full-screen callback for an interstitial shown in the app: once it is dismissed, or
 * fails to show, interstitialAd and interstitialReady are reset and the next interstitial loads.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final AdMobAds ads;

    public InterstitialDismissCallback(AdMobAds ads) {
        this.ads = ads;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdMob", "Interstitial ad dismissed");
        ads.interstitialAd = null;
        ads.interstitialReady = false;
        ads.loadInterstitial();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("AdMob", "Interstitial ad failed to show: " + error.getMessage());
        ads.interstitialAd = null;
        ads.interstitialReady = false;
        ads.loadInterstitial();
    }
}
