package app.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.tts.AppPrefs;

import free_translator.frzh.R;

import offline.TranslationHandler;

/**
 * Offers the offline translation models of the current language pair. It is asked once:
 * "DownloadQuestionShowed" is stored when it shows. Download hands the progress row and the
 * offline switch (either may be null) to the offline-model download.
 */
public final class DownloadPrompt {
    public final Activity activity;
    public final LinearLayout progressLayout;
    public final SwitchCompat offlineSwitch;

    public DownloadPrompt(Activity activity, LinearLayout progressLayout, SwitchCompat offlineSwitch) {
        this.activity = activity;
        this.progressLayout = progressLayout;
        this.offlineSwitch = offlineSwitch;
    }

    public final AlertDialog show() {
        AppPrefs.lazyInit.getInstance(activity).setBoolean("DownloadQuestionShowed", true);
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.offline_prompt_title)
                .setMessage(R.string.offline_prompt_message)
                .setPositiveButton(R.string.offline_prompt_download, (dialog, which) ->
                        new TranslationHandler(activity, progressLayout, offlineSwitch).startDownload())
                .setNegativeButton(R.string.offline_prompt_later, null)
                .show();
    }
}
