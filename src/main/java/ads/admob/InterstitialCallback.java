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
    public void onAdLoaded(InterstitialAd loaded) {
        InterstitialAd ad = loaded;
        InterstitialAd loadedAd = ad;
        AdMobAds ads = this.ads;
        ads.interstitialAd = loadedAd;
        ads.interstitialReady = true;
        Log.d("AdMob", "Interstitial ad loaded successfully");
        Object loadedListener = ads.onInterstitialLoaded;
        ((b2.f_2) loadedListener).a();
        ad.setFullScreenContentCallback(new InterstitialDismissCallback(ads));
    }

    /**
     * The stored ad is cleared first, so no earlier ad remains after a failed load. Then the
     * failure listener runs.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("AdMob", "Failed to load interstitial ad: " + adError.getMessage());
        AdMobAds ads = this.ads;
        ads.interstitialAd = null;
        ads.interstitialReady = false;
        Object failedListener = ads.onInterstitialFailed;
        ((AdLoadCallback) failedListener).invoke();
    }
}
