package ads.admob;

import android.util.Log;

import com.google.android.gms.internal.ads.th0;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A failed show and a dismissal both reset v and n and then run callback once, so the caller
 * continues either way.
 */
public final class ExitInterstitialCallback extends FullScreenContentCallback {
    public final th0 interstitial;
    public final FinishActivityAction callback;

    public ExitInterstitialCallback(th0 interstitial, FinishActivityAction callback) {
        this.interstitial = interstitial;
        this.callback = callback;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        Log.e("AdMob", "Exit interstitial ad failed to show: " + error.getMessage());
        th0 interstitial = this.interstitial;
        interstitial.v = null;
        interstitial.n = false;
        callback.invoke();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("AdMob", "Exit interstitial ad dismissed");
        th0 interstitial = this.interstitial;
        interstitial.v = null;
        interstitial.n = false;
        callback.invoke();
    }
}
