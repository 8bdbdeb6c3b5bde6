package app.chat;

import a2.n1_2;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import free_translator.frzh.R;

/**
 * Search field row shown at position 0 of the favorites list, mode 1.
 */
public final class SearchViewHolder extends n1_2 {

    public final EditText searchInput;

    /** The search watcher, added at the first bind. */
    public TextChangeWatcher watcher;

    public SearchViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.etSearch);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.searchInput = (EditText) findViewById;
    }
}
