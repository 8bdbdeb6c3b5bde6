/*
 * Hosts the app's main screen: a navigation drawer whose entries switch between five fragment
 * screens in one container, plus a banner-ad area, rating and share actions. onCreate applies the
 * stored night mode, inflates and checks the layout, wires the drawer entries to onClick and shows
 * the first or restored screen. onClick and deliverTranslation go through navigateTo or
 * showFragment, which share currentTag and fragmentStack to hide the current fragment, show or
 * create the target and highlight its drawer entry. The lifecycle callbacks pause, resume and
 * release the ad manager and audio player, and count launches in preferences.
 */
package russian.english.translator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import actions.ActionClickListener;
import actions.InitListener;
import actions.BackPressedCallback;

import ads.admob.AdsManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import ads.admob.AdMobAds;

import app.coroutines.DelegatingRunnable;

import dialogs.RatingDialog;

import free_translator.frzh.R;

import app.solrono.SolroNo;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.language.Language;
import app.language.LanguageRepository;

import app.model.AppTheme;
import model.TranslationSettings;

import app.rating.SharedPrefsFactory;

import russian.english.translator.ui.fragment.DialogFragment;
import russian.english.translator.ui.fragment.FavoritesFragment;
import russian.english.translator.ui.fragment.HistoryFragment;
import russian.english.translator.ui.fragment.SettingsFragment;
import russian.english.translator.ui.fragment.TranslatorFragment;

import app.tts.AppPrefs;
import app.tts.AudioPlayer;

import holders.InstanceHolder;

/**
 * The activity is its own click listener for the drawer entries, and onClick tells them apart by
 * view id. The nav* fields are filled in onCreate and stay null if their lookup throws, which
 * showFragment tolerates for highlighting.
 */
public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Never assigned in this class, so it is null until other code sets it; every use here checks
     * for null first.
     */
    public AdsManager adManager;
    /**
     * Built in onCreate; its first field is the root DrawerLayout, used to close the drawer after
     * a navigation or action.
     */
    public SolroNo binding;
    public ConstraintLayout navDialog;
    public ConstraintLayout navFavorites;
    public ConstraintLayout navHistory;
    public ConstraintLayout navRateApp;
    public ConstraintLayout navSettings;
    public ConstraintLayout navShareApp;
    public ConstraintLayout navTranslator;
    /**
     * Holds the tags of the screens left by forward navigation, oldest first. It is saved and
     * restored with the instance state, and a tag is pushed only when showFragment switches to a
     * different tag with addToStack true.
     */
    public final ArrayList<String> fragmentStack = new ArrayList<>();
    /**
     * Tag of the fragment now visible. It starts as "translator", so the first
     * showFragment("translator", true) pushes nothing onto the stack.
     */
    public String currentTag = "translator";
    public static final int DEFAULT_INDEX = 0;

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The stored theme name falls back to "SYSTEM" when missing, and an unknown name falls
        // back to AppTheme.SYSTEM through the catch below.
        String storedTheme = AppPrefs.lazyInit.getInstance(this).prefs.getString("app_theme", "SYSTEM");
        String themeName = storedTheme != null ? storedTheme : "SYSTEM";
        AppTheme theme;
        try {
            theme = AppTheme.valueOf(themeName);
        } catch (IllegalArgumentException e) {
            theme = AppTheme.SYSTEM;
        }
        Intrinsics.checkNotNullParameter(theme, "theme");
        // Ordinal 0 maps to MODE_NIGHT_NO, 1 to MODE_NIGHT_YES and 2 to MODE_NIGHT_FOLLOW_SYSTEM;
        // any other ordinal throws NoWhenBranchMatchedException, so a new enum constant needs a
        // branch here.
        int ordinal = theme.ordinal();
        if (ordinal == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // Inflate the layout and make sure the required child views are present.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId always holds the id being checked, so when a check fails the exception at the
        // end names that view. For example, if ad_container exists but llOfflineTranslateProgress
        // does not, missingId is llOfflineTranslateProgress at the throw.
        int missingId = R.id.ad_container;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            missingId = R.id.llOfflineTranslateProgress;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llOfflineTranslateProgress) != null) {
                missingId = R.id.nav_host_fragment_activity_main;
                if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_host_fragment_activity_main) != null) {
                    // Casting the inflated root to DrawerLayout assumes activity_main's root is a
                    // DrawerLayout; it becomes the content view and the first field of binding.
                    DrawerLayout drawerLayout = (DrawerLayout) view;
                    this.binding = new SolroNo(drawerLayout, adContainer, 24, false);
                    setContentView(drawerLayout);
                    InitListener listener = new InitListener(this);
                    // Mobile Ads initialization; when the SDK is already initialized the banner is set up right away.
                    MobileAds.initialize(this, listener);
                    // Any exception while finding or wiring the drawer entries is only printed, so
                    // onCreate goes on to show a fragment even if some nav fields stayed null.
                    try {
                        View translatorView = findViewById(R.id.nav_translator);
                        Intrinsics.checkNotNullExpressionValue(translatorView, "findViewById(...)");
                        this.navTranslator = (ConstraintLayout) translatorView;
                        View dialogView = findViewById(R.id.nav_dialog);
                        Intrinsics.checkNotNullExpressionValue(dialogView, "findViewById(...)");
                        this.navDialog = (ConstraintLayout) dialogView;
                        View favoritesView = findViewById(R.id.nav_favorites);
                        Intrinsics.checkNotNullExpressionValue(favoritesView, "findViewById(...)");
                        this.navFavorites = (ConstraintLayout) favoritesView;
                        View historyView = findViewById(R.id.nav_history);
                        Intrinsics.checkNotNullExpressionValue(historyView, "findViewById(...)");
                        this.navHistory = (ConstraintLayout) historyView;
                        View settingsView = findViewById(R.id.nav_settings);
                        Intrinsics.checkNotNullExpressionValue(settingsView, "findViewById(...)");
                        this.navSettings = (ConstraintLayout) settingsView;
                        View rateAppView = findViewById(R.id.nav_rate_app);
                        Intrinsics.checkNotNullExpressionValue(rateAppView, "findViewById(...)");
                        this.navRateApp = (ConstraintLayout) rateAppView;
                        View shareAppView = findViewById(R.id.nav_share_app);
                        Intrinsics.checkNotNullExpressionValue(shareAppView, "findViewById(...)");
                        this.navShareApp = (ConstraintLayout) shareAppView;
                        ConstraintLayout translatorItem = this.navTranslator;
                        if (translatorItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navTranslator");
                            throw null;
                        }
                        translatorItem.setOnClickListener(this);
                        ConstraintLayout dialogItem = this.navDialog;
                        if (dialogItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navDialog");
                            throw null;
                        }
                        dialogItem.setOnClickListener(this);
                        ConstraintLayout favoritesItem = this.navFavorites;
                        if (favoritesItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navFavorites");
                            throw null;
                        }
                        favoritesItem.setOnClickListener(this);
                        ConstraintLayout historyItem = this.navHistory;
                        if (historyItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navHistory");
                            throw null;
                        }
                        historyItem.setOnClickListener(this);
                        ConstraintLayout settingsItem = this.navSettings;
                        if (settingsItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navSettings");
                            throw null;
                        }
                        settingsItem.setOnClickListener(this);
                        ConstraintLayout rateAppItem = this.navRateApp;
                        if (rateAppItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navRateApp");
                            throw null;
                        }
                        rateAppItem.setOnClickListener(this);
                        ConstraintLayout shareAppItem = this.navShareApp;
                        if (shareAppItem == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navShareApp");
                            throw null;
                        }
                        shareAppItem.setOnClickListener(this);
                        // The premium entry is made visible; its inner button and the entry itself
                        // get separate ActionClickListener instances, told apart by the 0 and 1
                        // arguments.
                        View premiumView = findViewById(R.id.nav_premium_include);
                        premiumView.setVisibility(View.VISIBLE);
                        View premiumButton = premiumView.findViewById(R.id.btnPremiumAction);
                        if (premiumButton != null) {
                            premiumButton.setOnClickListener(new ActionClickListener(this, 0));
                        }
                        premiumView.setOnClickListener(new ActionClickListener(this, 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList<String> arrayList = this.fragmentStack;
                    // On recreation the saved tag and stack are restored, and showFragment is
                    // called with addToStack false so the restored tag is not pushed again and the
                    // reverse animation pair is used.
                    if (bundle != null) {
                        String string = bundle.getString("current_tag", "translator");
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        this.currentTag = string;
                        ArrayList<String> stringArrayList = bundle.getStringArrayList("fragment_stack");
                        // If the bundle lacks the list, the stack keeps its initial empty
                        // contents.
                        if (stringArrayList != null) {
                            arrayList.clear();
                            arrayList.addAll(stringArrayList);
                        }
                        showFragment(this.currentTag, false);
                    } else {
                        // On a fresh start currentTag is already "translator", so this shows the
                        // translator screen without pushing anything onto the stack.
                        showFragment("translator", true);
                    }
                    AppPrefs.lazyInit.getInstance(this);
                    List languages = LanguageRepository.languages;
                    // The header text joins the names of the "fr" and "zh" languages with " - ",
                    // and is only set when the layout has tv_language_pair.
                    Language firstLanguage = LanguageRepository.getLanguage(this, "fr");
                    Language secondLanguage = LanguageRepository.getLanguage(this, "zh");
                    String languagePair = firstLanguage.name + " - " + secondLanguage.name;
                    TextView textView = (TextView) findViewById(R.id.tv_language_pair);
                    if (textView != null) {
                        textView.setText(languagePair);
                    }
                    // Registering with this activity as owner ties the back callback to the
                    // activity's lifecycle.
                    getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 1));
                    return;
                }
            }
        }
        // Reached only when one of the three required views is absent; the message carries the
        // resource name of the first missing one.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // android.app.Activity
    public final boolean dispatchKeyEvent(KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        try {
            return super.dispatchKeyEvent(event);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return true;
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        // Shuts down the shared AudioPlayer, marks it uninitialized and clears its static instance
        // field, using the application context for the lookup.
        super.onDestroy();
        InstanceHolder holder = AudioPlayer.lazyInit;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        AudioPlayer audioPlayer = holder.getInstance(applicationContext);
        audioPlayer.shutdown();
        audioPlayer.isInitialized = false;
        AudioPlayer.instance = null;
        SharedPrefsFactory factory = app.rating.AppPrefs.factory;
        Context applicationContext2 = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
        SharedPreferences prefs = factory.getInstance(applicationContext2).prefs;
        // A missing count reads as 0, so the first stored value is 1. The count grows on every
        // destroy but a recreation after a configuration change, and apply() writes it
        // asynchronously.
        int launchCount = prefs.getInt("app_launch_count", 0) + (isChangingConfigurations() ? 0 : 1);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("app_launch_count", launchCount);
        editor.apply();
        // The ad manager is released last and only if it was ever set.
        AdsManager adsManager = this.adManager;
        if (adsManager != null) {
            adsManager.onDestroy();
        }
    }

    @Override // android.app.Activity
    public final void onPause() {
        super.onPause();
        AdsManager adsManager = this.adManager;
        if (adsManager != null) {
            AdMobAds banner = adsManager.ads;
            // getClass() is used only so that a null ads value fails here with
            // NullPointerException.
            banner.getClass();
            Log.d("AdMob", "onPause called");
            // The banner AdView is paused only if one exists; the log then reports the manager's
            // bannerLoaded flag.
            AdView adView = (AdView) banner.adView;
            if (adView != null) {
                adView.pause();
            }
            Log.d("AdsManager", "onPause called, admobWorkingFlag = " + adsManager.bannerLoaded);
        }
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        AdsManager adsManager = this.adManager;
        if (adsManager != null) {
            Log.d("AdsManager", "onResume called, admobWorkingFlag = " + adsManager.bannerLoaded);
            // getClass() makes a null ads value fail right here.
            AdMobAds banner = adsManager.ads;
            banner.getClass();
            Log.d("AdMob", "onResume called, trying to resume AdMob");
            // The ad view is resumed only when p is non-null. If u is then not VISIBLE, the
            // banner is reloaded through a(). b() runs whenever n is false, regardless of this
            // check.
            if (((ViewGroup) banner.container) != null) {
                AdView adView = (AdView) banner.adView;
                if (adView != null) {
                    adView.resume();
                    // adView is read again after resume() to check its visibility before deciding
                    // to reload.
                    AdView shownAdView = (AdView) banner.adView;
                    if (shownAdView == null || shownAdView.getVisibility() != View.VISIBLE) {
                        Log.d("AdMob", "Banner not visible, reloading");
                        banner.loadBanner();
                    }
                }
            }
            // An interstitial load is requested on every resume while none is ready, whether or
            // not a banner container exists.
            if (!banner.interstitialReady) {
                banner.loadInterstitial();
            }
        }
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        // The stack is written as a new ArrayList copy, so later changes to fragmentStack do not
        // alter the saved list.
        super.onSaveInstanceState(outState);
        outState.putString("current_tag", this.currentTag);
        outState.putStringArrayList("fragment_stack", new ArrayList<>(this.fragmentStack));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A null view gives a null id, which matches no branch, so the click does nothing.
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        // The five screen entries each map to a tag handled by navigateTo, which also closes the
        // drawer.
        if (viewId != null && viewId.intValue() == R.id.nav_translator) {
            navigateTo("translator");
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.nav_dialog) {
            navigateTo("dialog");
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.nav_favorites) {
            navigateTo("favorites");
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.nav_history) {
            navigateTo("history");
            return;
        }
        if (viewId != null && viewId.intValue() == R.id.nav_settings) {
            navigateTo("settings");
            return;
        }
        // Rate and share do not change screens; they run their action and then close the drawer,
        // throwing if binding was never set.
        if (viewId != null && viewId.intValue() == R.id.nav_rate_app) {
            new RatingDialog(this).show();
            SolroNo binding = this.binding;
            if (binding != null) {
                ((DrawerLayout) binding.first).closeDrawers();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        if (viewId != null && viewId.intValue() == R.id.nav_share_app) {
            // Shares plain text: the app name as subject and the store listing address for this
            // package name followed by a newline, through a chooser with an empty title.
            Intent intent = new Intent(Intent.ACTION_SEND);
            String packageName = getPackageName();
            Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + packageName + "\n");
            startActivity(Intent.createChooser(intent, ""));
            SolroNo binding2 = this.binding;
            if (binding2 != null) {
                ((DrawerLayout) binding2.first).closeDrawers();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Clicking the entry of the screen already shown skips the fragment transaction but still
     * closes the drawer. For example, with currentTag "history", navigateTo("history") only closes
     * the drawer.
     */
    public final void navigateTo(String tag) {
        if (!Intrinsics.areEqual(this.currentTag, tag)) {
            showFragment(tag, true);
        }
        SolroNo binding = this.binding;
        if (binding != null) {
            ((DrawerLayout) binding.first).closeDrawers();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Switches the container to the fragment for tag with one synchronous transaction, then
     * updates the stack, currentTag and the drawer highlight. Forward steps (addToStack true)
     * slide in from the right; otherwise the reverse pair is used.
     */
    public final void showFragment(String tag, boolean addToStack) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (addToStack) {
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        } else {
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_left);
        }
        // When tag equals currentTag, as on restore, this lookup and the one below find the same
        // fragment, which is hidden and shown in the same transaction.
        Fragment hiddenFragment = supportFragmentManager.findFragmentByTag(this.currentTag);
        if (hiddenFragment != null) {
            // Fragments stay added and are only hidden, so their state survives switching
            // screens.
            transaction.hide(hiddenFragment);
        }
        Fragment shownFragment = supportFragmentManager.findFragmentByTag(tag);
        // A fragment is created only the first time its tag is shown; later it is found by tag in
        // the manager.
        if (shownFragment == null) {
            shownFragment = createFragment(tag);
            transaction.add(R.id.nav_host_fragment_activity_main, shownFragment, tag);
        } else {
            transaction.show(shownFragment);
        }
        // commitNow applies the transaction before returning, so a newly added fragment has its
        // view when getView is called just below.
        transaction.commitNow();
        View view = shownFragment.getView();
        if (view != null) {
            // Making the shown root clickable lets it consume touch events itself.
            view.setClickable(true);
        }
        // Pushes the previous tag only on a real forward change. For example, going from
        // "translator" to "history" appends "translator" and sets currentTag to "history"; going
        // from "history" to "history" pushes nothing.
        if (addToStack && !Intrinsics.areEqual(this.currentTag, tag)) {
            this.fragmentStack.add(this.currentTag);
        }
        this.currentTag = tag;
        // Highlight the drawer entry of the shown fragment.
        ConstraintLayout translatorItem = this.navTranslator;
        // Without the translator entry, highlighting is skipped entirely, which covers calls made
        // before the drawer entries were found.
        if (translatorItem == null) {
            return;
        }
        // All five screen entries are cleared first, so exactly one is highlighted for a known tag
        // and none for any other tag; rate and share are never highlighted.
        translatorItem.setBackground(null);
        ConstraintLayout dialogItem = this.navDialog;
        if (dialogItem != null) {
            dialogItem.setBackground(null);
        }
        ConstraintLayout favoritesItem = this.navFavorites;
        if (favoritesItem != null) {
            favoritesItem.setBackground(null);
        }
        ConstraintLayout historyItem = this.navHistory;
        if (historyItem != null) {
            historyItem.setBackground(null);
        }
        ConstraintLayout settingsItem = this.navSettings;
        if (settingsItem != null) {
            settingsItem.setBackground(null);
        }
        switch (tag) {
            case "translator":
                ConstraintLayout selectedTranslator = this.navTranslator;
                if (selectedTranslator != null) {
                    selectedTranslator.setBackgroundResource(R.drawable.nav_item_selected_background);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navTranslator");
                    throw null;
                }
            case "dialog":
                ConstraintLayout selectedDialog = this.navDialog;
                if (selectedDialog != null) {
                    selectedDialog.setBackgroundResource(R.drawable.nav_item_selected_background);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navDialog");
                    throw null;
                }
            case "favorites":
                ConstraintLayout selectedFavorites = this.navFavorites;
                if (selectedFavorites != null) {
                    selectedFavorites.setBackgroundResource(R.drawable.nav_item_selected_background);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navFavorites");
                    throw null;
                }
            case "history":
                ConstraintLayout selectedHistory = this.navHistory;
                if (selectedHistory != null) {
                    selectedHistory.setBackgroundResource(R.drawable.nav_item_selected_background);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navHistory");
                    throw null;
                }
            case "settings":
                ConstraintLayout selectedSettings = this.navSettings;
                if (selectedSettings != null) {
                    selectedSettings.setBackgroundResource(R.drawable.nav_item_selected_background);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navSettings");
                    throw null;
                }
            default:
                break;
        }
    }

    /**
     * Hands a translation to the translator screen and switches to it. Only a TranslationSettings
     * value is posted, to run on the fragment's view after pending UI work.
     */
    public final void deliverTranslation(Object translation) {
        Intrinsics.checkNotNullParameter(translation, "translation");
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
        Fragment foundFragment = fragmentManager.findFragmentByTag("translator");
        TranslatorFragment translatorFragment = foundFragment instanceof TranslatorFragment ? (TranslatorFragment) foundFragment : null;
        // A fragment created here is not added to the manager and has no view yet, so the post
        // below runs only for a translator fragment that is already in the container.
        if (translatorFragment == null) {
            Fragment created = createFragment("translator");
            translatorFragment = created instanceof TranslatorFragment ? (TranslatorFragment) created : null;
        }
        if (translatorFragment != null && (translation instanceof TranslationSettings)) {
            View view = translatorFragment.getView();
            if (view != null) {
                view.post(new DelegatingRunnable(translatorFragment, 1, translation));
            }
        }
        // If another screen is shown, switching to the translator is a forward step that pushes
        // the current tag onto the stack.
        if (!Intrinsics.areEqual(this.currentTag, "translator")) {
            showFragment("translator", true);
        }
    }

    /**
     * Returns a new fragment for each call, with no state kept here; any tag other than the five
     * known ones gets a TranslatorFragment.
     */
    public static Fragment createFragment(String tag) {
        Fragment fragment;
        switch (tag) {
            case "translator":
                fragment = new TranslatorFragment();
                break;
            case "dialog":
                fragment = new DialogFragment();
                break;
            case "favorites":
                fragment = new FavoritesFragment();
                break;
            case "history":
                fragment = new HistoryFragment();
                break;
            case "settings":
                fragment = new SettingsFragment();
                break;
            default:
                fragment = new TranslatorFragment();
                break;
        }
        return fragment;
    }
}
