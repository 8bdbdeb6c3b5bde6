package ads.admob;

import a9.a_2;

import android.util.Log;

import m8.k_2;

/**
 * Kind 0 means banner loaded and 1 means banner failed. Any other value means interstitial failed.
 * Every case returns k_2.a.
 */
public final class AdLoadCallback implements a_2 {
    public final int kind;
    public final AdsManager manager;

    public AdLoadCallback(AdsManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0 -> {
                Log.d("AdsManager", "AdMob banner loaded successfully");
                manager.bannerLoaded = true;
            }
            case 1 -> {
                Log.d("AdsManager", "AdMob banner failed to load");
                manager.bannerLoaded = false;
            }
            default -> {
                Log.d("AdsManager", "AdMob interstitial failed to load");
            }
        }
        return k_2.a;
    }
}
