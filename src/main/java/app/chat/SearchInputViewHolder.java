/*
 * Holds the search field of the history list's first row and the watcher added to it, so a rebind
 * can see that a watcher is already attached.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.EditText;

import free_translator.frzh.R;

public final class SearchInputViewHolder extends RecyclerView.ViewHolder {

    public final EditText searchInput;

    /** The search watcher, added at the first bind. */
    public TextChangeWatcher watcher;



    public SearchInputViewHolder(View itemView) {
        super(itemView);
        this.searchInput = (EditText) itemView.findViewById(R.id.etSearch);

    }
}
