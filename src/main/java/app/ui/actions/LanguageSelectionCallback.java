/*
 * Turns events from the language list into calls on LanguageSelectionActivity. The kind is fixed
 * for each instance, and every kind returns Unit. The removal branch keeps the adapter and the
 * activity in step: the adapter is handed the activity's own list objects, and the pruned recent
 * list is then saved through languageManager.
 */
package app.ui.actions;

import java.util.List;

import app.chat.LanguageListAdapter;
import app.solrono.SolroNo;
import app.language.Language;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.activity.LanguageSelectionActivity;

/**
 * Kinds 0 and 2 select the language and kind 1 downloads it. Other kinds pass the recent list and
 * a predicate matching by code to CollectionsKt.removeAll, then reload the adapter.
 */
public final class LanguageSelectionCallback implements Function1<Object, Object> {
    public final int kind;
    public final LanguageSelectionActivity activity;

    public LanguageSelectionCallback(LanguageSelectionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                Language chosen = (Language) value;
                Intrinsics.checkNotNullParameter(chosen, "language");
                this.activity.selectLanguage(chosen);
                return unit;
            case 1:
                Language toDownload = (Language) value;
                Intrinsics.checkNotNullParameter(toDownload, "language");
                // The download button (LanguageClickListener mode 2) marks the code selected to show
                // the spinner before calling here; downloadLanguage returns at once for a selected
                // code, so the mark is taken back first.
                this.activity.languageAdapter.selectedCodes.remove(toDownload.code);
                this.activity.downloadLanguage(toDownload);
                return unit;
            case 2:
                Language picked = (Language) value;
                Intrinsics.checkNotNullParameter(picked, "language");
                this.activity.selectLanguage(picked);
                return unit;
            default:
                Language language = (Language) value;
                Intrinsics.checkNotNullParameter(language, "language");
                // Every recent entry whose code equals the given one is removed, duplicates
                // included. An absent code leaves the list as it was, but the reload and the save
                // still run.
                CollectionsKt.removeAll(this.activity.recentLanguages, new LanguageMatchPredicate(language, 0));

                LanguageListAdapter adapter = this.activity.languageAdapter;
                if (adapter != null) {
                    // These are the activity's own list objects, not copies, so later edits to
                    // recentLanguages are seen by the adapter too.
                    List allLanguages = this.activity.availableLanguages;
                    List specialLanguages = this.activity.recentLanguages;

                    Intrinsics.checkNotNullParameter(allLanguages, "newAllLanguages");
                    Intrinsics.checkNotNullParameter(specialLanguages, "newSpecialLanguages");

                    adapter.allLanguages = allLanguages;
                    adapter.specialLanguages = specialLanguages;

                    // Setting the visible lists to the full lists drops any search filter that was
                    // in effect.
                    adapter.visibleLanguages = allLanguages;
                    adapter.visibleSpecial = specialLanguages;

                    adapter.notifyDataSetChanged();
                    SolroNo solroNo = this.activity.languageManager;
                    if (solroNo != null) {
                        solroNo.saveRecentLanguages(this.activity.recentLanguages);
                        return unit;
                    } else {
                        // Throws after the adapter has already been updated, so the change shows
                        // on screen but is not saved.
                        Intrinsics.throwUninitializedPropertyAccessException("languageManager");
                        throw null;
                    }
                }

                // Reached when languageAdapter is null; by then the recent entry has been removed
                // in memory but not saved.
                Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                throw null;
        }
    }
}
