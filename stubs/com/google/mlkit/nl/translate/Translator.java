/*
 * Stand-in for ML Kit's com.google.mlkit.nl.translate.Translator (on-device translation). The
 * stand-in behind it (GlossaryTranslator) translates word by word from stubs/glossary.tsv.
 */
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;

import java.io.Closeable;

public interface Translator extends Closeable {
    Task<Void> downloadModelIfNeeded();

    Task<Void> downloadModelIfNeeded(DownloadConditions conditions);

    Task<String> translate(String input);

    @Override
    void close();
}
