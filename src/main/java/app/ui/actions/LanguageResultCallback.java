/*
 * Function1 whose four stored objects mean different things for each kind. Kind 0 handles a
 * finished translation-model download for a source and a target language: it records both codes as
 * downloaded, posts a LanguageUiUpdater of kind 1 for each to mark their rows, may show a
 * DownloadPrompt, and closes the translator. Other kinds set flag.n to true and then call
 * controller.a with the destination, the arguments, the received entry and an empty list.
 */
package app.ui.actions;

import android.os.Bundle;

import app.language.Language;
import app.prompt.DownloadPrompt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import n1.t_2;

import russian.english.translator.ui.activity.LanguageSelectionActivity;

public final class LanguageResultCallback implements Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public LanguageResultCallback(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                LanguageSelectionActivity activity = (LanguageSelectionActivity) this.first;
                Language source = (Language) this.second;
                Language target = (Language) this.third;
                com.google.mlkit.nl.translate.Translator closeable = (com.google.mlkit.nl.translate.Translator) this.fourth;
                Void result = (Void) value;
                activity.markLanguageDownloaded(source.code);
                activity.markLanguageDownloaded(target.code);
                activity.runOnUiThread(new LanguageUiUpdater(activity, source, 1));
                activity.runOnUiThread(new LanguageUiUpdater(activity, target, 1));
                // The increment runs only when fromHomePage is true, and the prompt shows only on
                // reaching exactly 2: a count of 1 becomes 2 and shows it, while 2 becomes 3 and
                // does not.
                if (activity.fromHomePage && ++activity.selectedCount == 2) {
                    new DownloadPrompt(activity, null, null).show();
                }
                // Closed after the UI updates are posted; those runnables use only the activity
                // and the language.
                closeable.close();

                return unit;
            }
            default: {
                b9.k_2 flag = (b9.k_2) this.first;
                q1.f_2 controller = (q1.f_2) this.second;
                t_2 destination = (t_2) this.third;
                Bundle args = (Bundle) this.fourth;
                n1.h_2 entry = (n1.h_2) value;
                Intrinsics.checkNotNullParameter(entry, "it");
                // Set before the call to a.
                flag.n = true;
                controller.a(destination, args, entry, CollectionsKt.emptyList());

                return unit;
            }
        }
    }
}
