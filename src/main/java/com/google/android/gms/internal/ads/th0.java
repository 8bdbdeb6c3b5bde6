package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import ads.admob.ConsentManager;
import ads.admob.ExitInterstitialCallback;
import ads.admob.InterstitialCallback;

import ads.admob.FinishActivityAction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's AdMob manager: the banner u in container p (a()), the interstitial v with its ready
 * flag n (b()), and the consent manager w, which gathers consent as soon as the manager is built.
 * q and r hear the banner's load and failure, s and t the interstitial's.
 */
public final class th0 {
    /** Google's public sample ad units. */
    public static final String BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/9214589741";
    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    public final Activity o;
    public final ViewGroup p;
    public final Function0 q;
    public final Function0 r;
    public final Function0 s;
    public final Function0 t;
    public AdView u;
    public InterstitialAd v;
    public ConsentManager w;
    public boolean n;

    public th0(Activity activity, ViewGroup container, Function0 bannerLoaded, Function0 bannerFailed,
               Function0 interstitialLoaded, Function0 interstitialFailed) {
        this.o = activity;
        this.p = container;
        this.q = bannerLoaded;
        this.r = bannerFailed;
        this.s = interstitialLoaded;
        this.t = interstitialFailed;
        this.w = ConsentManager.Companion.create(activity);
        this.w.gatherConsent(activity, status -> {
            Log.d("AdMob", "Consent gathered: " + status);
            return Unit.INSTANCE;
        });
        // The banner loads at once when there is a container; without one AdsManager loads the
        // interstitial.
        if (container != null) {
            a();
        }
    }

    /**
     * Loads a banner into the container, replacing the one before. A banner that fails to load is
     * hidden, so the activity reloads it on resume.
     */
    public final void a() {
        ViewGroup container = this.p;
        if (container == null) {
            return;
        }
        Log.d("AdMob", "Loading banner");
        AdView previous = this.u;
        if (previous != null) {
            previous.destroy();
        }
        container.removeAllViews();
        AdView adView = new AdView(this.o);
        adView.setAdUnitId(BANNER_AD_UNIT_ID);
        adView.setAdSize(adaptiveSize(container));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                q.invoke();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.e("AdMob", "Banner failed to load: " + error.getMessage());
                adView.setVisibility(View.GONE);
                r.invoke();
            }
        });
        container.addView(adView);
        this.u = adView;
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Loads the next interstitial; InterstitialCallback stores it in v and sets n. */
    public final void b() {
        Log.d("AdMob", "Loading interstitial ad");
        InterstitialAd.load(this.o, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialCallback(this));
    }

    /** Shows the loaded interstitial, if any; after it is dismissed the next one loads. */
    public final void showInterstitial() {
        InterstitialAd ad = this.v;
        if (!this.n || ad == null) {
            Log.d("AdMob", "Interstitial ad not ready");
            return;
        }
        ad.show(this.o);
    }

    /**
     * Shows the loaded interstitial on leaving the app; onDone runs once it is dismissed or fails
     * to show, or at once when no interstitial is ready.
     */
    public final void showExitInterstitial(FinishActivityAction onDone) {
        InterstitialAd ad = this.v;
        if (!this.n || ad == null) {
            onDone.invoke();
            return;
        }
        ad.setFullScreenContentCallback(new ExitInterstitialCallback(this, onDone));
        ad.show(this.o);
    }

    private AdSize adaptiveSize(ViewGroup container) {
        DisplayMetrics metrics = this.o.getResources().getDisplayMetrics();
        float widthPixels = container.getWidth();
        if (widthPixels == 0f) {
            widthPixels = metrics.widthPixels;
        }
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(this.o, (int) (widthPixels / metrics.density));
    }
}
