package app.ui.actions;

import app.language.Language;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns true when the argument's code equals this language's code, and both kinds behave the
 * same. A null argument throws from checkNotNullParameter.
 */
public final class LanguageMatchPredicate implements a9.l_2 {
    public final int kind;
    public final Language language;

    public LanguageMatchPredicate(Language language, int i) {
        this.kind = i;
        this.language = language;
    }

    @Override
    public final Object h(Object obj) {
        Language language = (Language) obj;
        boolean matches;

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(language, "it");
                matches = Intrinsics.areEqual(language.code, this.language.code);

                break;
            default:
                Intrinsics.checkNotNullParameter(language, "it");
                matches = Intrinsics.areEqual(language.code, this.language.code);

                break;
        }
        return matches;
    }
}
