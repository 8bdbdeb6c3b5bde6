package ads.admob;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


public final class InterstitialCallback extends InterstitialAdLoadCallback {
    public final AdMobAds ads;

    public InterstitialCallback(AdMobAds ads) {
        this.ads = ads;
    }

    /**
     * interstitialAd and interstitialReady are set before the loaded listener runs, so the listener
     * sees the stored ad. A full-screen callback is attached afterwards.
     */
    @Override
    public void onAdLoaded(InterstitialAd ad) {
        ads.interstitialAd = ad;
        ads.interstitialReady = true;
        Log.d("AdMob", "Interstitial ad loaded successfully");
        ads.onInterstitialLoaded.invoke();
        ad.setFullScreenContentCallback(new InterstitialDismissCallback(ads));
    }

    /**
     * The stored ad is cleared first, so no earlier ad remains after a failed load. Then the
     * failure listener runs.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("AdMob", "Failed to load interstitial ad: " + adError.getMessage());
        ads.interstitialAd = null;
        ads.interstitialReady = false;
        ads.onInterstitialFailed.invoke();
    }
}
