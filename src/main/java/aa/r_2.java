package aa;

import android.app.Activity;

import a9.a_2;

import m8.k_2;

/**
 * What follows the exit interstitial (ExitInterstitialCallback): leaving the app, by finishing the
 * activity.
 */
public final class r_2 implements a_2 {
    public final Activity activity;

    public r_2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Object a() {
        activity.finish();
        return k_2.a;
    }
}
