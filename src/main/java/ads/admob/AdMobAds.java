package ads.admob;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;


import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's AdMob manager: the banner adView in container (loadBanner()), the interstitialAd with
 * its ready flag interstitialReady (loadInterstitial()), and the consentManager, which gathers
 * consent as soon as the manager is built. onBannerLoaded and onBannerFailed hear the banner's
 * load and failure, onInterstitialLoaded and onInterstitialFailed the interstitial's.
 */
public final class AdMobAds {
    /** Google's public sample ad units. */
    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/9214589741";
    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public final Activity activity;
    public final ViewGroup container;
    public final Function0 onBannerLoaded;
    public final Function0 onBannerFailed;
    public final Function0 onInterstitialLoaded;
    public final Function0 onInterstitialFailed;
    public AdView adView;
    public InterstitialAd interstitialAd;
    public ConsentManager consentManager;
    public boolean interstitialReady;

    public AdMobAds(Activity activity, ViewGroup container, Function0 bannerLoaded, Function0 bannerFailed,
               Function0 interstitialLoaded, Function0 interstitialFailed) {
        this.activity = activity;
        this.container = container;
        this.onBannerLoaded = bannerLoaded;
        this.onBannerFailed = bannerFailed;
        this.onInterstitialLoaded = interstitialLoaded;
        this.onInterstitialFailed = interstitialFailed;
        this.consentManager = ConsentManager.Companion.create(activity);
        this.consentManager.gatherConsent(activity, status -> {
            Log.d("AdMob", "Consent gathered: " + status);
            return Unit.INSTANCE;
        });
        // The banner loads at once when there is a container; without one AdsManager loads the
        // interstitial.
        if (container != null) {
            loadBanner();
        }
    }

    /**
     * Loads a banner into the container, replacing the one before. A banner that fails to load is
     * hidden, so the activity reloads it on resume.
     */
    public final void loadBanner() {
        ViewGroup container = this.container;
        if (container == null) {
            return;
        }
        Log.d("AdMob", "Loading banner");
        AdView previous = this.adView;
        if (previous != null) {
            previous.destroy();
        }
        container.removeAllViews();
        AdView adView = new AdView(this.activity);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdSize(adaptiveSize(container));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                onBannerLoaded.invoke();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("AdMob", "Banner failed to load: " + error.getMessage());
                adView.setVisibility(View.GONE);
                onBannerFailed.invoke();
            }
        });
        container.addView(adView);
        this.adView = adView;
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the next interstitial; InterstitialCallback stores it in interstitialAd and sets
     * interstitialReady.
     */
    public final void loadInterstitial() {
        Log.d("AdMob", "Loading interstitial ad");
        InterstitialAd.load(this.activity, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialCallback(this));
    }

    /** Shows the loaded interstitial, if any; after it is dismissed the next one loads. */
    public final void showInterstitial() {
        InterstitialAd ad = this.interstitialAd;
        if (!this.interstitialReady || ad == null) {
            Log.d("AdMob", "Interstitial ad not ready");
            return;
        }
        ad.show(this.activity);
    }

    /**
     * Shows the loaded interstitial on leaving the app; onDone runs once it is dismissed or fails
     * to show, or at once when no interstitial is ready.
     */
    public final void showExitInterstitial(FinishActivityAction onDone) {
        InterstitialAd ad = this.interstitialAd;
        if (!this.interstitialReady || ad == null) {
            onDone.invoke();
            return;
        }
        ad.setFullScreenContentCallback(new ExitInterstitialCallback(this, onDone));
        ad.show(this.activity);
    }

    private AdSize adaptiveSize(ViewGroup container) {
        DisplayMetrics metrics = this.activity.getResources().getDisplayMetrics();
        float widthPixels = container.getWidth();
        if (widthPixels == 0f) {
            widthPixels = metrics.widthPixels;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this.activity, (int) (widthPixels / metrics.density));
    }
}
