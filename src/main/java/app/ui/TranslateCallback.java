/*
 * A Kotlin Function1 whose kind, fixed by the constructor used, picks one of three behaviours over
 * an owner and four payload fields. Kind 0 starts translating the stored text. It registers a kind
 * 1 instance, wrapped in a CallbackAdapter, to run on the main thread on success, and a
 * FragmentCancelCallback for failure. Kind 1 shows the translated text or clears the view, then
 * closes the translator. Kind 2 sets a flag and passes an entry, the stored Bundle and a slice of
 * the entries list to the controller's a().
 */
package app.ui;

import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.nl.translate.Translator;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import app.language.Language;

import model.TranslationSettings;

import russian.english.translator.ui.fragment.TranslatorFragment;

import offline.TranslationHandler;

public final class TranslateCallback implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TranslateCallback(TranslationHandler translationHandler, Translator translator, Language sourceLanguage, Language targetLanguage, String text, TranslatorFragment fragment) {
        this.kind = 0;
        this.owner = translator;
        this.first = sourceLanguage;
        this.second = targetLanguage;
        this.third = text;
        this.fourth = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                Translator translator = (Translator) this.owner;
                Language sourceLanguage = (Language) this.first;
                Language targetLanguage = (Language) this.second;
                String text = (String) this.third;
                TranslatorFragment fragment = (TranslatorFragment) this.fourth;
                Task<String> translateTask = translator.translate(text);
                TranslateCallback resultCallback = new TranslateCallback(sourceLanguage, targetLanguage, text, fragment, translator);
                // The success listener runs through TaskExecutors.MAIN_THREAD, and the kind 1
                // callback it wraps carries the same languages, text, fragment and translator.
                translateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CallbackAdapter(0, resultCallback));
                translateTask.addOnFailureListener(new FragmentCancelCallback(fragment, translator));
                break;
            }
            case 1: {
                Language sourceLanguage = (Language) this.first;
                Language targetLanguage = (Language) this.second;
                String text = (String) this.third;
                TranslatorFragment fragment = (TranslatorFragment) this.fourth;
                Translator translator = (Translator) this.owner;
                String translated = (String) value;
                // A null or empty result clears the display instead of showing an empty
                // translation. Either way, the translator is closed afterwards.
                if (translated != null && translated.length() != 0) {
                    // The settings hold both language codes, the source text, the result and an
                    // empty list.
                    fragment.showTranslation(new TranslationSettings(sourceLanguage.code, targetLanguage.code, text, translated, EmptyList.INSTANCE), false);
                } else {
                    fragment.showTranslation(null, false);
                }
                translator.close();
                break;
            }
            default: {
                Ref.BooleanRef navigated = (Ref.BooleanRef) this.owner;
                ArrayList entries = (ArrayList) this.first;
                Ref.IntRef lastNavigatedIndex = (Ref.IntRef) this.second;
                q1.f_2 controller = (q1.f_2) this.third;
                Bundle args = (Bundle) this.fourth;
                n1.h_2 entry = (n1.h_2) value;
                navigated.element = true;
                // Example: with lastNavigatedIndex at 1 and the entry at index 3, entries 1 to 3
                // go to a() and the index becomes 4. An entry not in the list gives an empty list
                // and leaves the index unchanged. subList throws if the stored index exceeds index
                // + 1.
                int index = entries.indexOf(entry);
                List restoredEntries;
                if (index != -1) {
                    int start = lastNavigatedIndex.element;
                    int end = index + 1;
                    restoredEntries = entries.subList(start, end);
                    lastNavigatedIndex.element = end;
                } else {
                    restoredEntries = EmptyList.INSTANCE;
                }
                controller.a(entry.o, args, entry, restoredEntries);
                break;
            }
        }
        // Every kind returns Unit, because Function1 must return a value.
        return Unit.INSTANCE;
    }

    public TranslateCallback(Ref.BooleanRef navigated, ArrayList entries, Ref.IntRef lastNavigatedIndex, q1.f_2 controller, Bundle args) {
        this.kind = 2;
        this.owner = navigated;
        this.first = entries;
        this.second = lastNavigatedIndex;
        this.third = controller;
        this.fourth = args;
    }

    public TranslateCallback(Language sourceLanguage, Language targetLanguage, String text, TranslatorFragment fragment, Translator translator) {
        this.kind = 1;
        this.first = sourceLanguage;
        this.second = targetLanguage;
        this.third = text;
        this.fourth = fragment;
        this.owner = translator;
    }
}
