/*
 * Holds the search field of the favorites list's first row, checked at creation, and the watcher
 * the adapter attaches on the first bind so that later binds skip adding another.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import free_translator.frzh.R;

public final class SearchViewHolder extends RecyclerView.ViewHolder {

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
