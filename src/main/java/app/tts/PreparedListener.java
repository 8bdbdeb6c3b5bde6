/*
 * Starts a MediaPlayer once its asynchronous preparation finishes, after applying the owner's
 * playback speed.
 */
package app.tts;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final int mode;

    public final AudioPlayer owner;

    public final MediaPlayer mediaPlayer;

    public PreparedListener(AudioPlayer audioPlayer, MediaPlayer mediaPlayer, int mode) {
        this.mode = mode;
        this.owner = audioPlayer;
        this.mediaPlayer = mediaPlayer;
    }

    @Override  // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        switch (this.mode) {
            case 0:
                // Mode 0 skips a chunk whose preparation finished after stopPlayback, so stopped
                // audio does not start again. Other modes start without that check.
                if (!owner.stopped) {
                    owner.applyPlaybackSpeed();
                    mediaPlayer.start();
                    owner.playing = true;
                }
                break;
            default:
                owner.applyPlaybackSpeed();
                mediaPlayer.start();
                break;
        }
    }
}
