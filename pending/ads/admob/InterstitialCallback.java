package ads.admob;

import android.util.Log;

import com.google.android.gms.internal.ads.th0;
import com.google.android.gms.internal.ads.to;

import x3.l_2;

public final class InterstitialCallback extends j4.b_2 {
    public final th0 interstitial;

    public InterstitialCallback(th0 interstitial) {
        this.interstitial = interstitial;
    }

    /**
     * v and n are set before the loaded listener runs, so the listener sees the stored ad. A
     * full-screen callback is attached afterwards.
     */
    @Override
    public void d(Object loaded) {
        j4.a_2 ad = (j4.a_2) loaded;
        to loadedAd = (to) ad;
        th0 interstitial = this.interstitial;
        interstitial.v = loadedAd;
        interstitial.n = true;
        Log.d("AdMob", "Interstitial ad loaded successfully");
        Object loadedListener = interstitial.s;
        ((b2.f_2) loadedListener).a();
        ad.b(new com.google.ads.mediation.d_2(interstitial));
    }

    /**
     * The stored ad is cleared first, so no earlier ad remains after a failed load. Then the
     * failure listener runs.
     */
    @Override
    public void b(l_2 adError) {
        Log.e("AdMob", "Failed to load interstitial ad: " + (String) adError.c);
        th0 interstitial = this.interstitial;
        interstitial.v = null;
        interstitial.n = false;
        Object failedListener = interstitial.t;
        ((AdLoadCallback) failedListener).a();
    }
}
