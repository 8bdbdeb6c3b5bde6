/*
 * Runs on the main thread once the first audio chunk of a text has been downloaded. It hides the
 * loading spinner, puts the volume icon back on the button that speakWithButton had blanked, and
 * hands the chunk to AudioPlayer.enqueue to start playback.
 */
package app.tts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import free_translator.frzh.R;

public final class PlayIconUpdater implements Runnable {

    public final AudioPlayer player;

    public final byte[] audio;

    public final ProgressBar progressBar;

    public final View view;

    public PlayIconUpdater(ProgressBar progressBar, View view, AudioPlayer audioPlayer, byte[] audio) {
        this.progressBar = progressBar;
        this.view = view;
        this.player = audioPlayer;
        this.audio = audio;
    }

    @Override
    public final void run() {
        this.progressBar.setVisibility(View.GONE);
        View view = this.view;
        boolean isFab = view instanceof FloatingActionButton;
        if (isFab) {
            ((FloatingActionButton) view).setImageResource(R.drawable.solar_volume_2);
        } else if (view instanceof ImageButton) {
            ((ImageButton) view).setImageResource(R.drawable.solar_volume_2);
        }
        this.player.enqueue(this.audio);
    }
}
