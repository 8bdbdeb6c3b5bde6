/*
 * Holds the label and selected-indicator views of one preference row, which the options adapter
 * uses for speed choices.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import free_translator.frzh.R;

public final class OptionViewHolder extends RecyclerView.ViewHolder {


    public final TextView text;

    public final ImageView selectedIndicator;



    /**
     * Each lookup is checked, so a layout without tvText or selectedIndicator fails here at
     * creation.
     */
    public OptionViewHolder(View itemView) {
        super(itemView);

        View textView = itemView.findViewById(R.id.tvText);
        Intrinsics.checkNotNullExpressionValue(textView, "findViewById(...)");
        this.text = (TextView) textView;

        View indicatorView = itemView.findViewById(R.id.selectedIndicator);
        Intrinsics.checkNotNullExpressionValue(indicatorView, "findViewById(...)");
        this.selectedIndicator = (ImageView) indicatorView;
    }
}
