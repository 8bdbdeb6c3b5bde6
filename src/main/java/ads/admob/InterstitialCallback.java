package ads.admob;

import android.util.Log;

import com.google.android.gms.internal.ads.th0;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;


public final class InterstitialCallback extends InterstitialAdLoadCallback {
    public final th0 interstitial;

    public InterstitialCallback(th0 interstitial) {
        this.interstitial = interstitial;
    }

    /**
     * v and n are set before the loaded listener runs, so the listener sees the stored ad. A
     * full-screen callback is attached afterwards.
     */
    @Override
    public void onAdLoaded(InterstitialAd loaded) {
        InterstitialAd ad = loaded;
        InterstitialAd loadedAd = ad;
        th0 interstitial = this.interstitial;
        interstitial.v = loadedAd;
        interstitial.n = true;
        Log.d("AdMob", "Interstitial ad loaded successfully");
        Object loadedListener = interstitial.s;
        ((EmptyListener) loadedListener).invoke();
        ad.setFullScreenContentCallback(new com.google.ads.mediation.d_2(interstitial));
    }

    /**
     * The stored ad is cleared first, so no earlier ad remains after a failed load. Then the
     * failure listener runs.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.e("AdMob", "Failed to load interstitial ad: " + adError.getMessage());
        th0 interstitial = this.interstitial;
        interstitial.v = null;
        interstitial.n = false;
        Object failedListener = interstitial.t;
        ((AdLoadCallback) failedListener).a();
    }
}
