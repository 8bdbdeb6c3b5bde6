/*
 * TextWatcher with two roles chosen by kind. Kind 0 filters the language selection list on each
 * keystroke. The query is trimmed and lowercased; an empty query restores the full lists, and any
 * other query builds new filtered lists for the main and special sections, swaps them into the
 * adapter's visible lists and refreshes it. Kind 0 then shows either the empty state or the list,
 * depending on the item count. Other kinds do nothing while typing and pass the text to
 * TranslatorFragment.updateInputButtons after each change.
 */
package app.ui.actions;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.chat.LanguageListAdapter;
import app.language.Language;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.activity.LanguageSelectionActivity;
import russian.english.translator.ui.fragment.TranslatorFragment;

public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * A LanguageSelectionActivity for kind 0 and a TranslatorFragment for any other kind; a
     * mismatch throws ClassCastException on the first edit.
     */
    public final Object target;

    public SearchTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable text) {
        switch (this.kind) {
            case 0:
                // Kind 0 does its work in onTextChanged instead.
                break;
            default:
                ((TranslatorFragment) this.target).updateInputButtons(String.valueOf(text));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        List availableLanguages;
        String candidate;
        List specialLanguages;

        switch (this.kind) {
            case 0:
                LanguageListAdapter adapter = ((LanguageSelectionActivity) this.target).languageAdapter;
                if (adapter != null) {
                    // Trimming makes "  ru " search as "ru", and a query of only spaces counts as
                    // empty.
                    String query = StringsKt.trim((CharSequence) String.valueOf(text)).toString();
                    // Locale.ROOT keeps case mapping independent of the device language; under a
                    // Turkish locale, for instance, "I" would lower to a dotless i and no longer
                    // match "italian".
                    Locale locale = Locale.ROOT;
                    String queryLower = query.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(queryLower, "toLowerCase(...)");

                    // For an empty query the visible lists point back at the full lists, so
                    // nothing is filtered.
                    if (queryLower.length() == 0) {
                        adapter.visibleLanguages = adapter.allLanguages;

                        adapter.visibleSpecial = adapter.specialLanguages;

                        adapter.notifyDataSetChanged();
                    } else {
                        // Filtering always starts from allLanguages rather than the previous
                        // result, so deleting characters widens the list again.
                        availableLanguages = adapter.allLanguages;
                        ArrayList<Language> queriedLanguages = new ArrayList<>();

                        // A language is kept when any of four tests passes, tried in order: contains on
                        // the name, contains on the code, similarity above 0.7, then startsWith on any
                        // space-separated word of the name. Each continue skips the add.
                        for (Object item : availableLanguages) {
                            Language currentLanguage = (Language) item;
                            String langName = currentLanguage.name;

                            String langNameLower = langName.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(langNameLower, "toLowerCase(...)");

                            // contains is case-sensitive here, but both sides are already
                            // lowercase, so the match ignores case.
                            if (!StringsKt.contains(langNameLower, queryLower, false)) {
                                String langCode = currentLanguage.code;

                                String langCodeLower = langCode.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(langCodeLower, "toLowerCase(...)");

                                if (!StringsKt.contains(langCodeLower, queryLower, false)) {
                                    String nameForSimilarity = langName.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(nameForSimilarity, "toLowerCase(...)");
                                    // The value is used as LanguageListAdapter.similarity returns
                                    // it; it must be strictly above 0.7, so exactly 0.7 fails this
                                    // test.
                                    double distance = LanguageListAdapter.similarity(nameForSimilarity, queryLower);
                                    if (!(distance > 0.7)) {
                                        String nameForWords = langName.toLowerCase(locale);
                                        Intrinsics.checkNotNullExpressionValue(nameForWords, "toLowerCase(...)");

                                        // Splits on single spaces with no limit: the name "chinese
                                        // traditional" gives two words, so the query "trad"
                                        // matches the second one.
                                        List langNameWords = StringsKt.split(nameForWords, new String[]{" "}, false, 0);

                                        if (!langNameWords.isEmpty()) {
                                            Iterator langNameWordIterator = langNameWords.iterator();
                                            boolean anyWordStarts = false;

                                            while (langNameWordIterator.hasNext()) {
                                                if (StringsKt.startsWith((String) langNameWordIterator.next(), queryLower, false)) {
                                                    anyWordStarts = true;
                                                    break;
                                                }
                                            }

                                            // If no word starts with the query, the language has
                                            // failed all four tests and is skipped.
                                            if (!anyWordStarts) continue;
                                        } else {
                                            continue;
                                        }
                                    }
                                }
                            }

                            // Reached as soon as any test passes, so each language is added once.
                            queriedLanguages.add(currentLanguage);

                        }

                        // Only the visible list changes; allLanguages stays whole for the next
                        // query.
                        adapter.visibleLanguages = queriedLanguages;

                        specialLanguages = adapter.specialLanguages;

                        ArrayList<Language> queriedSpecials = new ArrayList<>();
                        // Specials go through the same four tests in the same order, written as
                        // nested branches instead of continue, and each one is added at most once.
                        for (Object item : specialLanguages) {
                            Language language = (Language) item;
                            String specialName = language.name;

                            candidate = specialName.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(candidate, "toLowerCase(...)");

                            if (StringsKt.contains(candidate, queryLower, false)) {
                                queriedSpecials.add(language);
                            } else {
                                candidate = language.code.toLowerCase(locale);
                                Intrinsics.checkNotNullExpressionValue(candidate, "toLowerCase(...)");

                                if (StringsKt.contains(candidate, queryLower, false)) {
                                    queriedSpecials.add(language);
                                } else {
                                    candidate = specialName.toLowerCase(locale);
                                    Intrinsics.checkNotNullExpressionValue(candidate, "toLowerCase(...)");

                                    if (LanguageListAdapter.similarity(candidate, queryLower) > 0.7) {
                                        queriedSpecials.add(language);
                                    } else {
                                        candidate = specialName.toLowerCase(locale);
                                        Intrinsics.checkNotNullExpressionValue(candidate, "toLowerCase(...)");

                                        List words = StringsKt.split(candidate, new String[]{" "}, false, 0);

                                        if (!words.isEmpty()) {
                                            Iterator iterator = words.iterator();

                                            boolean anyWordMatches = false;

                                            while (iterator.hasNext()) {
                                                if (StringsKt.startsWith((String) iterator.next(), queryLower, false)) {
                                                    anyWordMatches = true;
                                                    break;
                                                }
                                            }

                                            if (anyWordMatches) {
                                                queriedSpecials.add(language);
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Both visible lists are replaced before a single notifyDataSetChanged
                        // redraws every row.
                        adapter.visibleSpecial = queriedSpecials;
                        adapter.notifyDataSetChanged();
                    }

                    // This check runs for empty and non-empty queries alike, so clearing the
                    // search hides the empty state again whenever the full list has items.
                    LanguageListAdapter languageAdapter = ((LanguageSelectionActivity) this.target).languageAdapter;
                    if (languageAdapter != null) {
                        // A count of 0 shows the empty state and hides the list, and any other
                        // count does the reverse.
                        if (languageAdapter.getItemCount() == 0) {

                            View emptyLayout = ((LanguageSelectionActivity) this.target).emptyStateLayout;

                            if (emptyLayout != null) {
                                emptyLayout.setVisibility(View.VISIBLE);

                                View recyclerView = ((LanguageSelectionActivity) this.target).languageRecyclerView;

                                if (recyclerView != null) {
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("languageRecyclerView");

                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyStateLayout");
                                throw null;
                            }
                        } else {

                            View emptyLayout = ((LanguageSelectionActivity) this.target).emptyStateLayout;

                            if (emptyLayout != null) {
                                emptyLayout.setVisibility(View.GONE);

                                View recyclerView = ((LanguageSelectionActivity) this.target).languageRecyclerView;

                                if (recyclerView != null) {
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("languageRecyclerView");

                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("emptyStateLayout");

                                throw null;
                            }
                        }
                    } else {
                        // Each missing lateinit adapter or view throws
                        // UninitializedPropertyAccessException, including at the end of a filter
                        // that has already been applied.
                        Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");

                        throw null;
                    }
                    return;

                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");

                    throw null;
                }
            default:
                // Other kinds ignore onTextChanged.
                return;
        }
    }
}
