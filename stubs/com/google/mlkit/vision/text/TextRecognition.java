/*
 * Stand-in for ML Kit's com.google.mlkit.vision.text.TextRecognition. The recognisers it hands
 * out, whatever the options, report the text the image file carries (see InputImage) on a
 * background thread, through a real play-services task. A closed recogniser refuses work.
 */
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import stubs.Background;

public final class TextRecognition {
    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return new TextRecognizer() {
            private volatile boolean closed;

            @Override
            public Task<Text> process(InputImage image) {
                if (closed) {
                    throw new IllegalStateException("This detector is already closed!");
                }
                return Tasks.call(Background.EXECUTOR, () -> new Text(image.getCarriedText()));
            }

            @Override
            public void close() {
                closed = true;
            }
        };
    }
}
