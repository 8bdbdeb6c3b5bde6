package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import free_translator.frzh.R;

/**
 * Holds the text and selection indicator views of one row, found by tvText and selectedIndicator.
 */
public final class ThemeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView indicator;
    public final TextView text;

    public ThemeViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvText);
        this.text = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.selectedIndicator);
        this.indicator = (ImageView) findViewById2;
    }
}
