package ads.admob;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * AdsManager - manages the AdMob banner and interstitial ads
 * and keeps a persisted user action counter.
 */
public final class AdsManager {

    public final AdMobAds ads;
    /**
     * Starts true and is changed only through the AdLoadCallback instances given to AdMobAds.
     */
    public boolean bannerLoaded = true;
    public final SharedPreferences prefs;
    public int actionCount;
    public final String counterKey;
    public boolean initialized;

    public AdsManager(Activity activity,
                      FrameLayout bannerContainer,
                      int defaultsMask) {
        // Bit 2 of the default-argument mask means no banner container was given
        FrameLayout container = (defaultsMask & 2) != 0 ? null : bannerContainer;
        // Kinds 0, 1 and 2 choose which event each AdLoadCallback handles.
        ads = new AdMobAds(
                activity,
                container,
                new AdLoadCallback(this, 0),
                new AdLoadCallback(this, 1),
                new EmptyListener(7),
                new AdLoadCallback(this, 2)
        );

        // counterKey must be assigned before the counter is read below.
        counterKey = "user_action_counter";
        prefs = activity.getSharedPreferences("ads_prefs", Context.MODE_PRIVATE);
        // The counter defaults to 0 when nothing has been stored yet.
        actionCount = prefs.getInt(counterKey, 0);

        Log.d("AdsManager", "AdsManager initialized in " + ("PRODUCTION") + " mode");

        // ads.loadInterstitial() runs only when no banner container was given.
        if (container == null) {
            ads.loadInterstitial();
        }

        initialized = true;
    }

    /**
     * Releases the banner if present and clears adView, interstitialAd and interstitialReady, so
     * nothing from AdMobAds outlives the activity.
     */
    public final void onDestroy() {
        Log.d("AdMob", "onDestroy called");
        AdView bannerView = ads.adView;
        if (bannerView != null) {
            bannerView.destroy();
        }
        ads.adView = null;
        ads.interstitialAd = null;
        ads.interstitialReady = false;
        Log.d("AdsManager", "onDestroy called");
    }
}
