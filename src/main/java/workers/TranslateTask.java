package workers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;

import alerts.ToastTask;
import app.tts.AudioPlayer;
import app.ui.AudioDownloader;
import text.TextChunker;

/**
 * Worker-thread job started by AudioPlayer.speak: like SpeechFetchTask without a button. It
 * downloads speech for the text chunk by chunk and hands each chunk to the player in order, on
 * the main thread. Kind 4 is the only kind.
 */
public final class TranslateTask implements Runnable {

    public final String text;

    public final String langCode;

    public final AudioPlayer player;

    public final int kind;

    public TranslateTask(String text, String langCode, AudioPlayer player, int kind) {
        this.text = text;
        this.langCode = langCode;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AudioPlayer player = this.player;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try {
            Iterator<String> it = TextChunker.split(200, this.text).iterator();
            while (it.hasNext()) {
                byte[] bytes = AudioDownloader.download(this.langCode, it.next());
                if (bytes.length < 5) {
                    Context context = (Context) player.contextRef.get();
                    if (context != null) {
                        mainHandler.post(new ToastTask(context, 1));
                    }
                }
                // A stopPlayback while downloading ends the task.
                if (player.stopped) {
                    return;
                }
                mainHandler.post(() -> player.enqueue(bytes));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
