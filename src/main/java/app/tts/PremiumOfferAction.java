/*
 * Button action for the premium offer dialog. Mode 0 opens the store listing; any other mode sets
 * never_show_again, so neither offer check shows the dialog again. It returns Unit because it
 * implements Kotlin's Function0.
 */
package app.tts;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PremiumOfferAction implements Function0 {

    public final int mode;

    public final AppPrefs settings;

    public PremiumOfferAction(AppPrefs appPrefs, int mode) {
        this.mode = mode;
        this.settings = appPrefs;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                // This cast needs the mode 1 AppPrefs that showPremiumOffer passes in.
                Context context = (Context)this.settings.context;
                try {
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                    // The market URI is limited to the store app package so it opens that app
                    // directly. If no activity resolves it, or starting it throws, openStorePage
                    // falls back to the web page.
                    marketIntent.setData(Uri.parse("market://details?id=free_translator.all"));
                    marketIntent.setPackage("com.android.vending");
                    if (marketIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(marketIntent);
                    } else {
                        AppPrefs.openStorePage(context);
                    }
                } catch (Exception e) {
                    AppPrefs.openStorePage(context);
                }
                break;
            default:
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.putBoolean("never_show_again", true);
                editor.apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
