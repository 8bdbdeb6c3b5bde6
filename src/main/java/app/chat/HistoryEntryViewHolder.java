/*
 * Holds the original and translated text views of one history row, plus the adapter that created
 * it, which the bind code passes to the row's click listener.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import free_translator.frzh.R;

public final class HistoryEntryViewHolder extends RecyclerView.ViewHolder {

    public final OptionsAdapter adapter;
    public final TextView originalText;
    public final TextView translatedText;

    public HistoryEntryViewHolder(OptionsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        this.originalText = itemView.findViewById(R.id.tvOriginText);
        this.translatedText = itemView.findViewById(R.id.tvTranslatedText);
    }
}
