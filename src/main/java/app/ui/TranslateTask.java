/*
 * A Kotlin Function0 whose kind chooses the work. Kinds 0 and 1 both ask a TranslationHandler to
 * prepare translation between two languages and return Unit. Any other kind starts translating a
 * string with a Translator and returns the resulting Task rather than Unit.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import com.google.mlkit.nl.translate.Translator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.language.Language;

import offline.TranslationHandler;

public final class TranslateTask implements Function0 {

    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * The fields are typed as Object, so owner, first and second must match what kind expects, or
     * invoke fails with a cast error.
     */
    public TranslateTask(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((TranslationHandler) this.owner).prepareTranslation((Language) this.first, (Language) this.second);
                return Unit.INSTANCE;
            case 1:
                ((TranslationHandler) this.owner).prepareTranslation((Language) this.first, (Language) this.second);
                return Unit.INSTANCE;
            default:
                // Owner holds an on-device translator and first the text: the pending translation.
                return ((Translator) this.owner).translate((String) this.first);
        }
    }
}
