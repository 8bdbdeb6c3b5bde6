/*
 * Holds one text-size option row: its label and the indicator view for the current choice.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free_translator.frzh.R;

public final class TextSizeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView indicator;
    public final TextView text;

    public TextSizeViewHolder(View view) {
        super(view);
        this.text = view.findViewById(R.id.tvText);
        this.indicator = view.findViewById(R.id.selectedIndicator);
    }
}
