package com.google.mlkit.nl.translate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.DownloadConditions;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TranslatorStandInTest {
    /** Waits without Tasks.await, which refuses the thread a plain JVM counts as main. */
    private static <T> Task<T> finished(Task<T> task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, t -> done.countDown());
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return task;
    }

    @Test
    public void translatesThroughATaskOnceBothModelsAreDownloaded() throws Exception {
        Translator translator = Translation.getClient(new TranslatorOptions.Builder()
                .setSourceLanguage("zh").setTargetLanguage("fr").build());

        Task<String> early = finished(translator.translate("我喜欢喝茶"));
        assertTrue(early.getException().getMessage().contains("not downloaded"));

        Task<Void> download = translator.downloadModelIfNeeded(new DownloadConditions.Builder().build());
        finished(download);
        assertTrue(download.isSuccessful());
        // A second download finds both models on the device.
        assertTrue(translator.downloadModelIfNeeded().isComplete());

        assertEquals("Je aime boit thé.", finished(translator.translate("我喜欢喝茶。")).getResult());
        translator.close();
    }
}
