/*
 * Robolectric tests cover the main screen. Its five drawer screens are shown one at a time as
 * tagged fragments, and the back stack is kept in fragmentStack and restored after recreation. The
 * tests also cover the banner and exit interstitial ads, the consent status, the rate, share and
 * premium-offer dialogs, and the launch and translation counts behind the rating prompt. Each test
 * starts a set-up activity through an ActivityController so pause, resume, recreate and destroy
 * can be driven. reset clears the static singletons before and after each test, and the main
 * looper is drained after clicks and lifecycle steps so posted work has run before assertions.
 */
package russian.english.translator.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import free_translator.frzh.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ads.admob.ConsentManager;
import app.tts.AudioPlayer;
import russian.english.translator.database.AppDatabase;
import russian.english.translator.ui.fragment.DialogFragment;
import russian.english.translator.ui.fragment.FavoritesFragment;
import russian.english.translator.ui.fragment.HistoryFragment;
import russian.english.translator.ui.fragment.SettingsFragment;
import russian.english.translator.ui.fragment.TranslatorFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * TAGS and ENTRIES are parallel: index i pairs a fragment tag with its drawer entry, so
     * assertShowing checks both by the same index.
     */
    private static final String[] TAGS = {"translator", "dialog", "favorites", "history", "settings"};
    private static final int[] ENTRIES = {R.id.nav_translator, R.id.nav_dialog, R.id.nav_favorites, R.id.nav_history, R.id.nav_settings};

    private final Context context = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        reset();
        // setup() takes the activity through create, start and resume, and idling the looper then
        // lets posted start-up work finish.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        reset();
    }

    /**
     * It is static and called from both hooks. Each singleton that holds resources is released
     * before its field is cleared.
     */
    private static void reset() {
        app.tts.AppPrefs.instance = null;
        if (AudioPlayer.instance != null) AudioPlayer.instance.stopPlayback();
        AudioPlayer.instance = null;
        if (AppDatabase.INSTANCE != null) AppDatabase.INSTANCE.close();
        AppDatabase.INSTANCE = null;
        app.rating.AppPrefs.instance = null;
        ConsentManager.instance = null;
    }

    /** The shown screen is tag's, the only one not hidden, and only its drawer entry is highlighted. */
    private void assertShowing(String tag) {
        assertEquals(tag, activity.currentTag);
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            boolean shown = TAGS[i].equals(tag);
            // The tag is the failure message, so a failing check names the screen. An entry counts
            // as highlighted when it has a background.
            assertEquals(TAGS[i], shown, fragment != null && fragment.isAdded() && !fragment.isHidden());
            assertEquals(TAGS[i], shown, activity.findViewById(ENTRIES[i]).getBackground() != null);
        }
    }

    @Test
    public void startShowsTheTranslatorScreenWithItsDrawer() {
        assertShowing("translator");
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("translator") instanceof TranslatorFragment);
        assertTrue(activity.fragmentStack.isEmpty());
        assertEquals("French - Chinese", ((TextView) activity.findViewById(R.id.tv_language_pair)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_premium_include).getVisibility());
    }

    @Test
    public void bannerLoadsIntoTheAdContainerAndConsentIsGatheredAtStart() {
        assertNotNull(activity.adManager);
        FrameLayout container = activity.findViewById(R.id.ad_container);
        AdView banner = activity.adManager.ads.adView;
        assertSame(banner, container.getChildAt(0));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(activity.adManager.bannerLoaded);
        // After start the consent status stored in admob_consent_prefs is OBTAINED, without any
        // user step in the test.
        assertEquals("OBTAINED", context.getSharedPreferences("admob_consent_prefs", 0).getString("consent_status", null));
    }

    @Test
    public void drawerEntriesOpenTheirScreensAndBackReturnsInReverseThenLeavesThroughTheExitAd() {
        Class<?>[] types = {TranslatorFragment.class, DialogFragment.class, FavoritesFragment.class, HistoryFragment.class, SettingsFragment.class};
        // Screens 1 to 4 open in order from the translator at index 0, and each becomes the one
        // shown.
        for (int i = 1; i < TAGS.length; i++) {
            activity.findViewById(ENTRIES[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertShowing(TAGS[i]);
            assertTrue(types[i].isInstance(activity.getSupportFragmentManager().findFragmentByTag(TAGS[i])));
        }
        // Going back to the translator pushes settings too, so the stack lists all five tags in
        // opening order, translator first.
        activity.findViewById(R.id.nav_translator).performClick();
        ShadowLooper.idleMainLooper();
        assertShowing("translator");
        assertEquals(List.of("translator", "dialog", "favorites", "history", "settings"), activity.fragmentStack);

        // Back walks the stack in reverse, from TAGS[4], settings, down to TAGS[0], translator,
        // leaving the stack empty.
        for (int i = TAGS.length - 1; i >= 0; i--) {
            activity.getOnBackPressedDispatcher().onBackPressed();
            ShadowLooper.idleMainLooper();
            assertShowing(TAGS[i]);
        }
        // The interstitial loads when the user comes back to the app; leaving then shows it.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.adManager.ads.interstitialReady);
        activity.getOnBackPressedDispatcher().onBackPressed();
        // With the stack empty and an interstitial ready, back doesn't finish at once. isFinishing
        // turns true after the looper runs the posted work.
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedActivityShowsTheSameScreenWithTheSameStack() {
        activity.findViewById(R.id.nav_history).performClick();
        // Two entries clicked in a row leave settings shown with translator and history on the
        // stack.
        activity.findViewById(R.id.nav_settings).performClick();
        ShadowLooper.idleMainLooper();

        // recreate() builds a new activity instance from saved state, so the field is reassigned.
        // The shown screen and the stack must come back from that state.
        activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        assertShowing("settings");
        assertEquals(List.of("translator", "history"), activity.fragmentStack);

        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertShowing("history");
    }

    @Test
    public void rateFromTheDrawerOpensTheStorePageOrClosesOrRecordsTheRating() {
        // Positive opens the market link for the running package and stores Rated in the tts
        // preferences. Negative closes and starts nothing. Neutral thanks the user by toast and
        // stores has_user_rated in the rating preferences.
        activity.findViewById(R.id.nav_rate_app).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // activities started after this one.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + context.getPackageName(), store.getDataString());
        assertTrue(app.tts.AppPrefs.lazyInit.getInstance(context).prefs.getBoolean("Rated", false));

        activity.findViewById(R.id.nav_rate_app).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.nav_rate_app).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(context.getString(R.string.rate_thanks), ShadowToast.getTextOfLatestToast());
        assertTrue(app.rating.AppPrefs.factory.getInstance(context).prefs.getBoolean("has_user_rated", false));
    }

    @Test
    public void shareOpensAChooserWithTheStoreLinkOfTheRunningPackage() {
        activity.findViewById(R.id.nav_share_app).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT. Its text is this package's store web
        // link followed by a newline.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(context.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "\n", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void destroyReleasesTheAudioPlayerAndTheBannerAndCountsTheLaunch() {
        // The audio player is created first so destroy has one to release. After destroy it is
        // cleared, the banner view dropped and one launch counted.
        AudioPlayer.lazyInit.getInstance(context);
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertNull(AudioPlayer.instance);
        assertNull(activity.adManager.ads.adView);
        assertEquals(1, app.rating.AppPrefs.factory.getInstance(context).prefs.getInt("app_launch_count", 0));
    }

    @Test
    public void aBannerThatFailedIsHiddenAndReloadedOnResume() {
        AdView failed = activity.adManager.ads.adView;
        // Calling the listener directly simulates a failed load, after which the banner is hidden
        // and marked not loaded.
        failed.getAdListener().onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
        assertFalse(activity.adManager.bannerLoaded);
        assertEquals(View.GONE, failed.getVisibility());

        // Resuming builds a new AdView instead of reusing the failed one and places it first in
        // the container.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        AdView reloaded = activity.adManager.ads.adView;
        assertNotSame(failed, reloaded);
        assertSame(reloaded, ((FrameLayout) activity.findViewById(R.id.ad_container)).getChildAt(0));
        assertTrue(activity.adManager.bannerLoaded);
    }

    @Test
    public void premiumEntryAndButtonShowTheOfferWhoseActionOpensThePaidAppAndNeverShowAgainIsStored() {
        // The drawer entry shows the offer, and its positive button opens the paid app's store
        // page.
        activity.findViewById(R.id.nav_premium_include).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(context.getString(R.string.premium_offer_title), shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // No store app can take the market link here, so the web page opens.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=free_translator.all", web.getDataString());

        // The same offer reached from the button and declined with negative stores
        // never_show_again.
        activity.findViewById(R.id.btnPremiumAction).performClick();
        offer = ShadowAlertDialog.getLatestAlertDialog();
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(context.getSharedPreferences("premium_offer_prefs", 0).getBoolean("never_show_again", false));

        // The timed offer after translations stays away, however long ago the last one was.
        app.tts.AppPrefs offers = new app.tts.AppPrefs(activity, 1);
        // last_offer_time 0 makes the last offer as old as it can be, and the loop reaches the
        // translation count. assertSame then shows no new dialog was built.
        offers.prefs.edit().putLong("last_offer_time", 0L).apply();
        for (int i = 0; i < app.tts.AppPrefs.OFFER_AFTER_TRANSLATIONS; i++) offers.incrementAndCheckOffer();
        offers.checkAndShowOffer();
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void premiumActionOpensTheStoreAppWhenItCanTakeTheLink() {
        // A resolver registered for the market intent aimed at the store package makes the link
        // resolvable. The action then starts that intent instead of the web page.
        Intent market = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=free_translator.all"));
        market.setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(market, store);

        activity.findViewById(R.id.btnPremiumAction).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=free_translator.all", opened.getDataString());
        assertEquals("com.android.vending", opened.getPackage());
    }

    @Test
    public void theRatingPromptComesWithEveryTenthTranslationAfterTheFirstLaunchUntilRated() {
        // The translator's own start-up prompt may be the latest dialog; no rating prompt follows it.
        AlertDialog startPrompt = ShadowAlertDialog.getLatestAlertDialog();
        // On the first launch, RATE_EVERY successful translations bring no prompt: the latest
        // dialog stays the one that was there before.
        rating.ResultCallback rateHelper = new rating.ResultCallback(activity);
        for (int i = 0; i < rating.ResultCallback.RATE_EVERY; i++) rateHelper.incrementSuccessfulTranslation();
        assertSame(startPrompt, ShadowAlertDialog.getLatestAlertDialog());

        // Destroying counts one launch. On the new activity, RATE_EVERY translations bring the
        // prompt up.
        controller.pause().stop().destroy();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        rateHelper = new rating.ResultCallback(activity);
        for (int i = 0; i < rating.ResultCallback.RATE_EVERY; i++) rateHelper.incrementSuccessfulTranslation();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());

        // Neutral records the rating, so a further RATE_EVERY translations show no new prompt.
        prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < rating.ResultCallback.RATE_EVERY; i++) rateHelper.incrementSuccessfulTranslation();
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }
}
