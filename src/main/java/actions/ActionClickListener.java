package actions;

import android.view.View;

import app.tts.AppPrefs;

import russian.english.translator.ui.activity.MainActivity;

/**
 * The drawer's premium entry (kind 1) and its action button (kind 0): both show the premium offer.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public ActionClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new AppPrefs(this.activity, 1).showPremiumOffer();
    }
}
