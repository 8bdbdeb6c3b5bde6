/*
 * Plays synthesized speech as a queue of audio byte chunks, one MediaPlayer at a time. speak and
 * speakWithButton stop current playback, clear stopped, and start a background thread that feeds
 * chunks to enqueue. enqueue starts playNext when idle, and CompletionListener calls playNext
 * after each chunk ends, so chunks play back to back. stopped, playing, queue and mediaPlayer are
 * shared by the UI thread, fetch threads and player callbacks. stopPlayback sets stopped, which
 * makes later enqueue calls drop their chunk and makes SpeechFetchTask and PreparedListener end
 * without playing.
 */
package app.tts;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import app.coroutines.DelegatingRunnable;

import workers.TranslateTask;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import free_translator.frzh.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import holders.InstanceHolder;

public final class AudioPlayer {

    public static volatile AudioPlayer instance;

    /**
     * While true, showMutedSoundDialog posts nothing.
     */
    public boolean errorShown;

    public MediaPlayer mediaPlayer;

    /**
     * True from the moment a chunk is taken for playback until playNext finds nothing to play or
     * stopPlayback runs. enqueue checks it so it does not start a second chunk over one already in
     * progress.
     */
    public boolean playing;

    public final ConcurrentLinkedQueue queue;

    public boolean stopped;

    /** Cleared by MainActivity.onDestroy together with shutdown(). */
    public boolean isInitialized = true;

    /**
     * Held weakly so the player does not keep an activity alive. Methods that need a Context
     * return early once the reference is cleared.
     */
    public WeakReference contextRef;

    public static final InstanceHolder lazyInit = new InstanceHolder(27);

    public AudioPlayer(Context context) {
        this.contextRef = new WeakReference(context);
        this.queue = new ConcurrentLinkedQueue();
    }

    /**
     * Chunks that arrive after stopPlayback are dropped until speak or speakWithButton clears
     * stopped.
     */
    public final synchronized void enqueue(byte[] audio) {
        if (!this.stopped) {
            this.queue.add(audio);
            if (!this.playing) {
                playNext();
            }
        }
    }

    public final void applyPlaybackSpeed() {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }
        AppPrefs appPrefs = AppPrefs.lazyInit.getInstance(context);
        MediaPlayer mp = this.mediaPlayer;
        if (mp != null) {
            PlaybackParams params = new PlaybackParams();
            // Speed comes from playSpeed, with 1.0 as the default. PreparedListener applies it
            // just before start.
            params.setSpeed(appPrefs.prefs.getFloat("playSpeed", 1.0f));
            mp.setPlaybackParams(params);
        }
    }

    public final synchronized void speak(String text, String langCode) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(langCode, "langCode");
        // Stopping first clears the previous text's queued chunks and releases its player, so old
        // audio does not play after or over the new text.
        stopPlayback();
        this.stopped = false;
        new Thread(new TranslateTask(text, langCode, this, 4)).start();
    }

    public final synchronized void speakWithButton(String text, String langCode, View button, ProgressBar progressBar, Context context) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(langCode, "langCode");
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(progressBar, "progressBar");
        stopPlayback();
        this.stopped = false;
        // The icon is blanked so the spinner shows in its place until the first chunk arrives.
        progressBar.setVisibility(View.VISIBLE);
        if (button instanceof FloatingActionButton) {
            ((FloatingActionButton) button).setImageResource(R.drawable.transparent_image);
        } else if (button instanceof ImageButton) {
            ((ImageButton) button).setImageResource(R.drawable.transparent_image);
        }
        // When the first chunk is ready, SpeechFetchTask restores the icon and hides the spinner
        // through PlayIconUpdater.
        new Thread(new SpeechFetchTask(text, langCode, context, this, progressBar, button)).start();
    }

    public final boolean isVolumeOn() {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return false;
        }
        // A missing service counts as volume 0.
        Object systemService = context.getSystemService(Context.AUDIO_SERVICE);
        int streamVolume = 0;
        AudioManager audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        if (audioManager != null) {
            streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return streamVolume > 0;
    }

    public final void playBytes(byte[] audio) {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return;
        }
        // With the media stream muted, this chunk is not played and the muted-sound dialog is
        // shown instead.
        if (!isVolumeOn()) {
            showMutedSoundDialog();
            return;
        }
        try {
            // The player reads from a file, so the bytes go to a temporary cache file first
            File createTempFile = File.createTempFile("audio_temp", ".mp3", context.getCacheDir());
            createTempFile.deleteOnExit();
            try (FileOutputStream fileOutputStream = new FileOutputStream(createTempFile)) {
                fileOutputStream.write(audio);
            }
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(createTempFile.getAbsolutePath());
            // The player has opened the file, so it is deleted now rather than left in the cache.
            createTempFile.delete();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this, mediaPlayer, 0));
            mediaPlayer.setOnCompletionListener(new CompletionListener(0, this));
            // Preparation runs asynchronously. PreparedListener starts playback unless
            // stopPlayback ran in the meantime, and CompletionListener moves on to the next chunk.
            mediaPlayer.prepareAsync();
            // The previous chunk's player is released only after the new one is set up; the field
            // then points at the new player, which is the one stopPlayback stops.
            if (this.mediaPlayer != null) this.mediaPlayer.release();
            this.mediaPlayer = mediaPlayer;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final synchronized void playNext() {
        // An empty queue or a stopped state marks the player idle, so the next enqueue starts
        // playback again.
        if (!this.stopped && !this.queue.isEmpty()) {
            byte[] poll = (byte[]) this.queue.poll();
            if (poll == null) {
                return;
            }
            this.playing = true;
            playBytes(poll);
            return;
        }
        this.playing = false;
    }

    public final void showMutedSoundDialog() {
        Context context;
        if (!this.errorShown && (context = (Context) this.contextRef.get()) != null) {
            // Posted to the main looper so the dialog is built on the UI thread, whichever thread
            // calls this.
            new Handler(Looper.getMainLooper()).post(new DelegatingRunnable(context, 6, this));
        }
    }

    public final synchronized void stopPlayback() {
        this.stopped = true;
        this.queue.clear();
        MediaPlayer mediaPlayer = this.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Clearing the field keeps playBytes from releasing the same player a second time.
        this.mediaPlayer = null;
        this.playing = false;
    }

    /** Stops and releases what plays; called when the main activity is destroyed. */
    public final void shutdown() {
        stopPlayback();
    }
}
