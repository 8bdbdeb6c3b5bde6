/*
 * Handles the end of a MediaPlayer's playback in two modes. In mode 0 the target is an
 * AudioPlayer, which moves to its next queued chunk unless stopped; any other mode treats the
 * target as a MediaPlayer and stops it.
 */
package app.tts;

import android.media.MediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;

    public final Object target;

    public CompletionListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override  // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                if (!((AudioPlayer) this.target).stopped) {
                    ((AudioPlayer) this.target).playNext();
                }
                break;
            default:
                ((MediaPlayer) this.target).stop();
                break;
        }
    }
}
