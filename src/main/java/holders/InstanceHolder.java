package holders;

import android.content.Context;

import app.tts.AudioPlayer;

/**
 * Lazily builds the one AudioPlayer, on the application context. Later calls return it and ignore
 * their Context.
 */
public final class InstanceHolder {
    public final int kind;

    public InstanceHolder(int kind) {
        this.kind = kind;
    }

    public final AudioPlayer getInstance(Context context) {
        AudioPlayer audioPlayer = AudioPlayer.instance;
        if (audioPlayer == null) {
            synchronized (this) {
                audioPlayer = AudioPlayer.instance;
                if (audioPlayer == null) {
                    audioPlayer = new AudioPlayer(context.getApplicationContext());
                    AudioPlayer.instance = audioPlayer;
                }
            }
        }
        return audioPlayer;
    }
}
