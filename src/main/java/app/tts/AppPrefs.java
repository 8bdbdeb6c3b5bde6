/*
 * Wraps one SharedPreferences file in one of two modes chosen at construction. Mode 1 reads the
 * premium-offer file and keeps a Context for showing the offer dialog; any other mode reads the
 * app's default preferences file and keeps a Gson for JSON values. The language getters fill an
 * empty stored code from the device locale and write the result back, so later reads return the
 * stored code. incrementAndCheckOffer gives the first offer and checkAndShowOffer gives repeats;
 * both read never_show_again, offer_shown and last_offer_time, which showPremiumOffer and
 * PremiumOfferAction write.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import dialogs.InfoDialog;

import free_translator.frzh.R;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import kotlin.collections.EmptyList;

import providers.InstanceProvider;

public final class AppPrefs {

    public static volatile AppPrefs instance;

    public static final InstanceProvider lazyInit = new InstanceProvider(27);

    /** Translations before the first premium offer. */
    public static final int OFFER_AFTER_TRANSLATIONS = 10;

    /** Time between two premium offers: three days. */
    public static final long OFFER_INTERVAL_MS = 3L * 24 * 60 * 60 * 1000;

    // A Context in mode 1, a Gson instance otherwise
    public final Object context;

    /**
     * Shared with PremiumOfferAction, which writes never_show_again here, and read by AudioPlayer
     * for playSpeed through the instance lazyInit returns.
     */
    public final SharedPreferences prefs;

    /**
     * Each branch sets both final fields. showPremiumOffer and PremiumOfferAction cast context to
     * Context, so they need a mode 1 instance.
     */
    public AppPrefs(Context context, int mode) {
        switch (mode) {
            case 1:
                this.context = context;
                SharedPreferences sharedPreferences = context.getSharedPreferences("premium_offer_prefs", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                this.prefs = sharedPreferences;
                break;
            default:
                // The package name plus _preferences is the file name Android's PreferenceManager
                // uses for default preferences, so values read and written here match that API.
                SharedPreferences defaultSharedPreferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
                this.prefs = defaultSharedPreferences;
                this.context = new Gson();
        }
    }

    /**
     * The default-preferences instance, as lazyInit.getInstance gives it.
     */
    public static AppPrefs instance(Context context) {
        return lazyInit.getInstance(context);
    }

    /**
     * Opens the store listing as a web link. Any failure, such as no activity able to handle the
     * view intent, is only printed; PremiumOfferAction uses this as its fallback.
     */
    public static void openStorePage(Context context) {
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=free_translator.all"));
            context.startActivity(marketIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSourceLanguage() {
        String s = this.prefs.getString("LangCode1", "fr");
        if (s == null) {
            s = "fr";
        }
        // The default is fr, so the locale fallback runs only when an empty string has been
        // stored. Example: a stored empty value on an English device gives es, otherwise en, and
        // that choice is saved so the next call returns it directly.
        if (!s.equals("")) {
            return s;
        }
        String lang = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(lang, "getLanguage(...)");
        String s2 = "en";
        if (lang.equals("en")) {
            s2 = "es";
        }
        putString("LangCode1", s2);
        return s2;
    }

    public String getTargetLanguage() {
        String s = this.prefs.getString("LangCode2", "zh");
        if (s == null) {
            s = "zh";
        }
        if (!s.equals("")) {
            return s;
        }
        String systemLang = Locale.getDefault().getLanguage();
        Intrinsics.checkNotNullExpressionValue(systemLang, "getLanguage(...)");
        String srcLang = getSourceLanguage();
        // Picks a target that differs from the source: source en on an en device gives es, source
        // fr on a fr device gives en, and source es on a de device gives de.
        String tgtLang = srcLang.equals(systemLang) && systemLang.equals("en") ? "es" : srcLang.equals(systemLang) ? "en" : systemLang;
        // Recent languages are saved as a JSON array with the target first, for example
        // ["de","es"], replacing any earlier stored list.
        List langList = java.util.Arrays.asList(tgtLang, srcLang);
        // This cast works only on a non-mode-1 instance, where context holds the Gson.
        String json = ((Gson) this.context).toJson(langList);
        Intrinsics.checkNotNull(json);
        putString("recent_languages", json);
        putString("LangCode2", tgtLang);
        return tgtLang;
    }

    public float getTextSize() {
        return this.prefs.getFloat("text_size", 20.0f);
    }

    public boolean isAutoPlayEnabled() {
        return this.prefs.getBoolean("AutoPlayEnabled", true);
    }

    public List getDownloadedLanguages() {
        String s = this.prefs.getString("downloaded_languages", "");
        if (s == null) {
            s = "";
        }
        // A missing or empty value, or JSON that fails to parse as a string list, yields an empty
        // list instead of an error.
        if (s.length() != 0) {
            try {
                Type type = new StringListTypeToken().getType();
                Object result = ((Gson) this.context).fromJson(s, type);
                Intrinsics.checkNotNull(result);
                return (List) result;
            } catch (Exception ignored) {}
        }
        return EmptyList.INSTANCE;
    }

    /**
     * Writes use apply, so the value is visible in memory at once and is saved to disk in the
     * background.
     */
    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Called on every translation (mode 1). The translation count is stored under
     * "translation_count"; the first offer comes with the OFFER_AFTER_TRANSLATIONS-th one, unless
     * the user chose never_show_again.
     */
    public void incrementAndCheckOffer() {
        // The count rises on every call, even after the offer is shown or blocked. Example: the
        // tenth call stores 10, which meets OFFER_AFTER_TRANSLATIONS; once offer_shown is set this
        // path stays silent and later offers come only from checkAndShowOffer.
        int count = this.prefs.getInt("translation_count", 0) + 1;
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt("translation_count", count);
        editor.apply();
        if (!this.prefs.getBoolean("never_show_again", false) && !this.prefs.getBoolean("offer_shown", false)
                && count >= OFFER_AFTER_TRANSLATIONS) {
            showPremiumOffer();
        }
    }

    /**
     * Called when the translator comes to the front (mode 1). Once the first offer has been shown,
     * it comes again when OFFER_INTERVAL_MS has passed since last_offer_time, unless the user
     * chose never_show_again.
     */
    public void checkAndShowOffer() {
        if (this.prefs.getBoolean("never_show_again", false) || !this.prefs.getBoolean("offer_shown", false)) {
            return;
        }
        // OFFER_INTERVAL_MS is 259,200,000 ms, so an offer shown at time T repeats at the first
        // call made at or after T plus three days.
        if (System.currentTimeMillis() - this.prefs.getLong("last_offer_time", 0L) >= OFFER_INTERVAL_MS) {
            showPremiumOffer();
        }
    }

    public void showPremiumOffer() {
        SharedPreferences.Editor editor = this.prefs.edit();
        // State is saved before the dialog appears, so a trigger that follows right away sees
        // offer_shown true and a fresh last_offer_time.
        editor.putLong("last_offer_time", System.currentTimeMillis()).putBoolean("offer_shown", true);
        editor.apply();
        // Needs a mode 1 instance; on the Gson-holding mode this cast throws ClassCastException.
        Context context = (Context) this.context;
        InfoDialog offerDialog = new InfoDialog(context);
        String string = context.getString(R.string.premium_offer_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        offerDialog.title = string;
        String string2 = context.getString(R.string.premium_offer_content);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        offerDialog.message = string2;
        Drawable drawable = context.getDrawable(R.drawable.mage_crown_b_fill);
        Intrinsics.checkNotNull(drawable);
        offerDialog.icon = drawable;
        String string3 = context.getString(R.string.get_premium);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        offerDialog.positiveText = string3;
        // Mode 0 opens the store. Mode 1, attached to the negative button, sets never_show_again.
        PremiumOfferAction premiumOfferAction = new PremiumOfferAction(this, 0);
        offerDialog.positiveAction = premiumOfferAction;
        String string4 = context.getString(R.string.never_show_again);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        offerDialog.negativeText = string4;
        premiumOfferAction = new PremiumOfferAction(this, 1);
        offerDialog.negativeAction = premiumOfferAction;
        offerDialog.show();
    }
}
