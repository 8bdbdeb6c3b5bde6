package app.chat;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import free_translator.frzh.R;

/**
 * The chat list's footer row: the clear-history and auto-play buttons. Each lookup is cast to
 * its button type. A view of another type in the layout fails here with
 * ClassCastException.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    public final Button btnDeleteHistory;
    public final MaterialButton btnAutoPlay;
    public final MessageAdapter owner;

    public FooterViewHolder(MessageAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
        this.btnDeleteHistory = view.findViewById(R.id.btnDeleteHistory);
        this.btnAutoPlay = view.findViewById(R.id.btnAutoPlay);
    }
}
