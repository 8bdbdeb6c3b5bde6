/*
 * Robolectric tests of AdsManager and the AdMobAds object it exposes as ads, covering the banner
 * and the interstitial. Each test builds a resumed AppCompatActivity and constructs AdsManager
 * with a container (null when no banner is wanted) and an int argument. It then idles the main
 * looper so queued loading work has run before fields are read. The flags bannerLoaded and
 * interstitialReady and the adView and interstitialAd references serve as the observable state.
 */
package ads.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The static instance would otherwise carry consent state from one test into the next.
        ConsentManager.instance = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void bannerLoadsIntoTheContainerAndReportsToAdsManager() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdsManager manager = new AdsManager(activity, container, 4);
        // Cleared by hand so the true asserted below can only come from work that runs while the
        // looper idles.
        manager.bannerLoaded = false;
        // Idling runs the main-thread work queued by the constructor, which the container and flag
        // checks below depend on.
        ShadowLooper.idleMainLooper();

        AdView banner = manager.ads.adView;
        assertEquals(1, container.getChildCount());
        assertSame(banner, container.getChildAt(0));
        assertEquals(AdMobAds.BANNER_AD_UNIT_ID, banner.getAdUnitId());
        assertTrue(manager.bannerLoaded);

        // Calling the listener directly simulates a failed load; the manager must then clear
        // bannerLoaded and hide the banner with GONE.
        banner.getAdListener().onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        assertFalse(manager.bannerLoaded);
        assertEquals(View.GONE, banner.getVisibility());

        manager.onDestroy();
        assertNull(manager.ads.adView);
    }

    @Test
    public void interstitialLoadsShowsAndTheNextLoadsAfterDismissal() {
        AdMobAds ads = new AdsManager(activity, null, 2).ads;
        ShadowLooper.idleMainLooper();
        InterstitialAd first = ads.interstitialAd;
        assertNotNull(first);
        assertTrue(ads.interstitialReady);

        // After one show and an idle, a different interstitial is loaded and ready, so no separate
        // load call is needed after a show.
        ads.showInterstitial();
        ShadowLooper.idleMainLooper();
        assertTrue(ads.interstitialReady);
        assertNotNull(ads.interstitialAd);
        assertNotSame(first, ads.interstitialAd);
    }

    @Test
    public void exitInterstitialShowsThenTheAppIsLeft() {
        AdMobAds ads = new AdsManager(activity, null, 2).ads;
        ShadowLooper.idleMainLooper();
        assertTrue(ads.interstitialReady);

        // Finishing is deferred: right after the call the activity is still running, and only once
        // the looper idles does it finish, with the ad cleared and none marked ready.
        ads.showExitInterstitial(new FinishActivityAction(activity));
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertNull(ads.interstitialAd);
        assertFalse(ads.interstitialReady);
    }
}
