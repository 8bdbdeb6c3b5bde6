/*
 * Predicate that is true when a language's code equals the code of the language given at
 * construction. Both kinds compare the same way, so kind has no effect. LanguageSelectionCallback
 * passes it to removeAll to drop matching recent entries.
 */
package app.ui.actions;

import app.language.Language;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageMatchPredicate implements Function1<Language, Boolean> {
    public final int kind;
    public final Language language;

    public LanguageMatchPredicate(Language language, int kind) {
        this.kind = kind;
        this.language = language;
    }

    @Override
    public final Boolean invoke(Language language) {
        boolean matches;

        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(language, "it");
                // areEqual is null-safe, so two null codes count as a match.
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
