package app.tts;

import android.media.MediaPlayer;

/**
 * Starts a MediaPlayer once prepareAsync finishes. Mode 0, used by playBytes, honours the owner's
 * stop flag.
 */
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
        int i = this.mode;
        MediaPlayer mediaPlayer = this.mediaPlayer;
        AudioPlayer audioPlayer = this.owner;
        switch (i) {
            case 0:
                // A stop that arrives during async preparation must not start sound. In that case
                // playing stays false.
                if (!audioPlayer.stopped) {
                    // Acts on the owner's current player, which playBytes sets to this one.
                    audioPlayer.applyPlaybackSpeed();
                    mediaPlayer.start();
                    audioPlayer.playing = true;
                }
                break;
            default:
                audioPlayer.applyPlaybackSpeed();
                mediaPlayer.start();
                break;
        }
    }
}
