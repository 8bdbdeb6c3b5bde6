/*
 * Handles a tap on an OptionsAdapter row by moving the single selection to this row's entry,
 * redrawing, and reporting the choice.
 */
package app.chat;

import android.view.View;

import app.dialog.SettingsSelectionCallback;

import app.model.HistoryEntry;

import java.util.List;

public final class TextSizeSelectListener implements View.OnClickListener {
    public final OptionsAdapter owner;
    public final HistoryEntry item;
    public final int position;

    public TextSizeSelectListener(OptionsAdapter adapter, HistoryEntry entry, int position) {
        this.owner = adapter;
        this.item = entry;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The index of the previous selection must be found before data is overwritten below.
        int oldPosition = ((List) this.owner.items).indexOf((HistoryEntry) this.owner.data);
        HistoryEntry selectedSize = (HistoryEntry) (this.owner.data = this.item);
        // Both the old and new rows are refreshed so each redraws against the new selection.
        this.owner.notifyItemChanged(oldPosition);
        this.owner.notifyItemChanged(position);
        ((SettingsSelectionCallback) this.owner.selected).invoke(selectedSize);
    }
}
