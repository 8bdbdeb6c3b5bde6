package ads.admob;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What follows the exit interstitial (ExitInterstitialCallback): leaving the app, by finishing the
 * activity.
 */
public final class FinishActivityAction implements Function0 {
    public final Activity activity;

    public FinishActivityAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
