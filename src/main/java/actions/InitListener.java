package actions;

import android.widget.FrameLayout;

import ads.admob.AdsManager;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import free_translator.frzh.R;

import russian.english.translator.ui.activity.MainActivity;

/**
 * Called once Mobile Ads has initialised: builds the activity's AdsManager over the banner
 * container, which loads the banner and gathers consent.
 */
public final class InitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public InitListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        MainActivity activity = this.activity;
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.ad_container);
        activity.adManager = new AdsManager(activity, frameLayout, 4);
    }
}
