/*
 * Stand-in for ML Kit's translator implementation (com.google.mlkit.nl.translate.internal
 * .TranslatorImpl, reached through the public Translator). It translates word by word with
 * stubs.Glossary on a background thread and answers with real play-services tasks.
 *
 * Models: English is built in, as in ML Kit. Downloading records the source and target language
 * for the life of the process (a first download takes a moment, a second one is instant);
 * translating fails while either language's model is missing. A download fails while the device
 * has no network, as the models come from a server. A closed translator refuses work.
 */
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import stubs.Background;
import stubs.Glossary;

final class GlossaryTranslator implements Translator {
    /** Languages whose model is on the device. */
    static final Set<String> DOWNLOADED = Collections.synchronizedSet(new HashSet<>(Collections.singleton("en")));
    private static final long DOWNLOAD_MILLIS = 200;

    private final TranslatorOptions options;
    private volatile boolean closed;

    GlossaryTranslator(TranslatorOptions options) {
        this.options = options;
    }

    @Override
    public Task<Void> downloadModelIfNeeded() {
        return downloadModelIfNeeded(new DownloadConditions.Builder().build());
    }

    @Override
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        checkOpen();
        String source = Glossary.languageOf(options.getSourceLanguage());
        String target = Glossary.languageOf(options.getTargetLanguage());
        if (DOWNLOADED.contains(source) && DOWNLOADED.contains(target)) {
            return Tasks.forResult(null);
        }
        return Tasks.call(Background.EXECUTOR, () -> {
            Thread.sleep(DOWNLOAD_MILLIS);
            Application application = ActivityThread.currentApplication();
            if (application != null) {
                NetworkInfo network = ((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (network == null || !network.isConnected()) {
                    throw new IllegalStateException("No network to download the translation models");
                }
            }
            DOWNLOADED.add(source);
            DOWNLOADED.add(target);
            return null;
        });
    }

    @Override
    public Task<String> translate(String input) {
        checkOpen();
        return Tasks.call(Background.EXECUTOR, () -> {
            for (String language : new String[]{options.getSourceLanguage(), options.getTargetLanguage()}) {
                if (!DOWNLOADED.contains(Glossary.languageOf(language))) {
                    throw new IllegalStateException("The translation model for " + language + " is not downloaded");
                }
            }
            return Glossary.get().translate(input, options.getSourceLanguage(), options.getTargetLanguage()).text;
        });
    }

    @Override
    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("Translator has been closed");
        }
    }
}
