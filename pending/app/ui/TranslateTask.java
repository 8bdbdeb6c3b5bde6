package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.language.Language;

import translation.TranslationHandler;

/**
 * One Function0 for several lambdas; kind picks the branch and decides how owner, first and second
 * are cast.
 */
public final class TranslateTask implements Function0 {

    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public TranslateTask(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kinds 0 and 1 make the same call and return Unit.
            case 0:
                ((TranslationHandler) this.owner).prepareTranslation((Language) this.first, (Language) this.second);
                return Unit.INSTANCE;
            case 1:
                ((TranslationHandler) this.owner).prepareTranslation((Language) this.first, (Language) this.second);
                return Unit.INSTANCE;
            default:
                t9.d_2 translatorHolder = (t9.d_2) this.owner;
                t9.i translationResult = (t9.i) this.first;
                t9.a_2 translationRequest = (t9.a_2) this.second;
                p5.k9_2 translatorService = translatorHolder.b;
                // Throws NullPointerException when translatorHolder.b is null.
                Intrinsics.checkNotNull(translatorService);
                List translatedSegments = translationResult.a();
                Object translatedText = translatorService
                        .a(translationRequest.h.d, translatedSegments);
                // Unlike the other kinds, this returns the service result rather than Unit.
                return translatedText;
        }
    }
}
