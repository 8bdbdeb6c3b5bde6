/*
 * Stand-in for ML Kit's com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
 * (Chinese script, artifact text-recognition-chinese).
 */
package com.google.mlkit.vision.text.chinese;

import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

/**
 * Ignored by this stub's TextRecognition, unlike ML Kit's Chinese-script recogniser.
 */
public class ChineseTextRecognizerOptions implements TextRecognizerOptionsInterface {
    private ChineseTextRecognizerOptions() {
    }

    public static class Builder {
        public ChineseTextRecognizerOptions build() {
            return new ChineseTextRecognizerOptions();
        }
    }
}
