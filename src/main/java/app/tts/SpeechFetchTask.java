/*
 * Background task that turns text into speech audio. It splits the text with
 * TextChunker.split(200, text), downloads each chunk in order through AudioDownloader.download,
 * and posts the results to the main thread. The first chunk goes through PlayIconUpdater, which
 * restores the button and starts playback; later chunks go straight to enqueue, so playback begins
 * while the rest is still downloading.
 */
package app.tts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import alerts.ToastTask;

import app.ui.AudioDownloader;

import app.coroutines.DelegatingRunnable;

import java.util.Iterator;

import text.TextChunker;

public final class SpeechFetchTask implements Runnable {

    public final AudioPlayer player;

    public final Context context;

    public final String langCode;

    public final View button;

    public final String text;

    public final ProgressBar progressBar;

    public SpeechFetchTask(String text, String langCode, Context context, AudioPlayer audioPlayer, ProgressBar progressBar, View view) {
        this.text = text;
        this.langCode = langCode;
        this.context = context;
        this.player = audioPlayer;
        this.progressBar = progressBar;
        this.button = view;
    }

    @Override
    public final void run() {
        try {
            Iterator it = TextChunker.split(200, text).iterator();
            int chunkIndex = 0;
            while (it.hasNext()) {
                String chunk = (String) it.next();
                chunkIndex++;
                byte[] bytes = AudioDownloader.download(langCode, chunk);
                // A reply under 5 bytes posts a ToastTask on the main thread, but the chunk is
                // still passed on below.
                if (bytes.length < 5) {
                    Context context = this.context;
                    if (context != null) {
                        new Handler(Looper.getMainLooper()).post(new ToastTask(context, 1));
                    }
                }
                // Checked after each download so that a stopPlayback during the request ends the
                // loop without queuing more audio.
                if (player.stopped) {
                    return;
                }
                // The first chunk restores the button and starts playback; later chunks join the queue
                if (chunkIndex == 1) {
                    new Handler(Looper.getMainLooper()).post(new PlayIconUpdater(progressBar, button, player, bytes));
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> player.enqueue(bytes));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any exception, including a failed download, the spinner and button are passed to
            // a DelegatingRunnable on the main thread. Chunks already posted stay queued.
            new Handler(Looper.getMainLooper()).post(new DelegatingRunnable(progressBar, 5, button));
        }
    }
}
