package alerts;

import android.content.Context;
import android.widget.Toast;

import free_translator.frzh.R;

/**
 * A toast posted to the main thread by a worker. Kind 1: the speech service gave no audio for a
 * text.
 */
public final class ToastTask implements Runnable {

    public final Context context;

    public final int kind;

    public ToastTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                Toast.makeText(this.context, R.string.speech_unavailable, Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
