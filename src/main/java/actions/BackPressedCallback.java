package actions;

import androidx.activity.OnBackPressedCallback;

import ads.admob.FinishActivityAction;

import ads.admob.AdsManager;

import java.util.ArrayList;

import russian.english.translator.ui.activity.MainActivity;

/**
 * MainActivity's back callback: goes back to the screen left last (the newest tag of
 * fragmentStack, shown with the backward animations); with no screen left, leaves the app through
 * the exit interstitial, or at once when no ad manager has been built.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;
    public final int kind;

    public BackPressedCallback(MainActivity activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        MainActivity activity = this.activity;
        ArrayList<String> stack = activity.fragmentStack;
        if (!stack.isEmpty()) {
            String tag = stack.remove(stack.size() - 1);
            activity.showFragment(tag, false);
            return;
        }
        AdsManager adsManager = activity.adManager;
        if (adsManager != null) {
            adsManager.ads.showExitInterstitial(new FinishActivityAction(activity));
        } else {
            activity.finish();
        }
    }
}
