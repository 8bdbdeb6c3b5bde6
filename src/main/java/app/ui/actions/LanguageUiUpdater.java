/*
 * Runnable posted to the UI thread to update one language's row in the activity's adapter. Kind 1,
 * used after a successful download, finds the row for the language's code, adds the code to
 * downloadedCodes and redraws that row. Kind 0 and the default kind, which LanguageLoadCallback
 * posts on failure and on cancellation, mark the code as not selected. Each kind throws if
 * languageAdapter is not initialized.
 */
package app.ui.actions;

import java.util.Iterator;

import app.chat.LanguageListAdapter;
import app.language.Language;

import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.activity.LanguageSelectionActivity;

public final class LanguageUiUpdater implements Runnable {
    public final int kind;
    public final LanguageSelectionActivity activity;
    public final Language language;

    public LanguageUiUpdater(LanguageSelectionActivity activity, Language language, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.language = language;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LanguageListAdapter languageListAdapter = this.activity.languageAdapter;
                if (languageListAdapter != null) {
                    languageListAdapter.setLanguageSelected(this.language.code, false);

                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");

                    throw null;
                }
            case 1:
                LanguageSelectionActivity activity = this.activity;
                LanguageListAdapter adapter = activity.languageAdapter;

                // Position stays -1 unless the code is found in visibleLanguages.
                int position = -1;
                if (adapter != null) {
                    String languageCode = this.language.code;
                    int visibleIndex = -1;

                    Iterator<Language> languageIterator = adapter.visibleLanguages.iterator();

                    int index = 0;
                    while (true) {
                        if (!languageIterator.hasNext()) {
                            // -1 means the code was not found, so no row is changed.
                            index = -1;

                            break;
                        }

                        if (languageIterator.next().code.equals(languageCode)) {
                            break;
                        }

                        index += 1;
                    }

                    // Turns the list index into an adapter position: one row comes before the list
                    // when there are no special items, and otherwise getSpecialItemCount() plus
                    // one rows do. For example, index 2 with getSpecialItemCount() of 4 gives 7,
                    // and index 2 with no specials gives 3.
                    if (index != -1) {
                        int specialCount = adapter.getSpecialItemCount();
                        if (adapter.visibleSpecial.isEmpty()) {
                            visibleIndex = index + 1;
                        } else {
                            visibleIndex = specialCount + 1 + index;
                        }
                    }

                    position = visibleIndex;

                    if (position >= 0) {
                        LanguageListAdapter adapter1 = activity.languageAdapter;

                        if (adapter1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                            throw null;
                        }

                        try {
                            // Only language rows are updated. dataIndex reverses the mapping
                            // above, so 7 - 4 - 1 gives back index 2.
                            if (adapter1.getItemViewType(position) == adapter1.TYPE_LANGUAGE) {
                                int specialCount = adapter1.getSpecialItemCount();

                                int dataIndex = adapter1.visibleSpecial.isEmpty() ? (position - 1) : (position - specialCount) - 1;

                                Language lang = (Language) adapter1.visibleLanguages.get(dataIndex);
                                // notifyItemChanged rebinds only this row.
                                adapter1.downloadedCodes.add(lang.code);
                                adapter1.notifyItemChanged(position);
                            }
                        } catch (Exception unused) {
                        }
                    }

                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                throw null;
            default:
                LanguageListAdapter listAdapter = this.activity.languageAdapter;
                if (listAdapter != null) {
                    listAdapter.setLanguageSelected(this.language.code, false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    throw null;
                }
        }
    }
}
