package ads.admob;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The app's full-screen callback for an interstitial shown in the app: once it is dismissed, or
 * fails to show, v and n are reset and the next interstitial loads.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final AdMobAds interstitial;

    public InterstitialDismissCallback(AdMobAds interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdMob", "Interstitial ad dismissed");
        AdMobAds interstitial = this.interstitial;
        interstitial.v = null;
        interstitial.n = false;
        interstitial.b();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("AdMob", "Interstitial ad failed to show: " + error.getMessage());
        AdMobAds interstitial = this.interstitial;
        interstitial.v = null;
        interstitial.n = false;
        interstitial.b();
    }
}
