package app.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import app.tts.AppPrefs;

import free_translator.frzh.R;

import russian.english.translator.ui.activity.LanguageSelectionActivity;

/**
 * Offers the offline translation models of the current language pair. It is asked once:
 * "DownloadQuestionShowed" is stored when it shows. Download opens the language picker in download
 * mode, which downloads both languages of the pair. Shown in the picker itself, once those models
 * are there, it tells so.
 */
public final class DownloadPrompt {
    public final Activity activity;

    /**
     * The progress row and the offline switch that callers hand in are not needed: the picker
     * shows each download's progress in its rows.
     */
    public DownloadPrompt(Activity activity, LinearLayout progressLayout, SwitchCompat offlineSwitch) {
        this.activity = activity;
    }

    public final AlertDialog show() {
        AppPrefs.lazyInit.getInstance(activity).setBoolean("DownloadQuestionShowed", true);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.offline_prompt_title);
        if (activity instanceof LanguageSelectionActivity) {
            return builder.setMessage(R.string.offline_prompt_ready).setPositiveButton(android.R.string.ok, null).show();
        }
        return builder.setMessage(R.string.offline_prompt_message)
                .setPositiveButton(R.string.offline_prompt_download, (dialog, which) -> activity.startActivity(
                        new Intent(activity, LanguageSelectionActivity.class)
                                .putExtra("download_mode", true).putExtra("from_home_page", true)))
                .setNegativeButton(R.string.offline_prompt_later, null)
                .show();
    }
}
