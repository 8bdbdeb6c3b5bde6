/*
 * Serves as a no-argument listener that AdsManager hands to AdMobAds in three instances, one per
 * load outcome. Each call logs its outcome, and the banner cases also write it into the owning
 * manager's shared bannerLoaded flag.
 */
package ads.admob;

import kotlin.jvm.functions.Function0;

import android.util.Log;

import kotlin.Unit;

/**
 * Kind 0 means banner loaded and 1 means banner failed. Any other value means interstitial failed.
 * Every case returns Unit.INSTANCE.
 */
public final class AdLoadCallback implements Function0 {
    public final int kind;
    public final AdsManager manager;

    public AdLoadCallback(AdsManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0 -> {
                Log.d("AdsManager", "AdMob banner loaded successfully");
                // Only the banner outcomes touch bannerLoaded; the interstitial branch leaves it
                // unchanged.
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
        return Unit.INSTANCE;
    }
}
