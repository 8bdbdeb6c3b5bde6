/*
 * Holds the original and translated text views of one favorite row, found once when the row view
 * is created, plus the adapter that made the row, which bind code hands to the row's click
 * listener.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import free_translator.frzh.R;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder {

    public final OptionsAdapter adapter;
    public final TextView originalText;
    public final TextView translatedText;

    public FavoriteViewHolder(OptionsAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View originView = view.findViewById(R.id.tvOriginText);
        // A layout without tvOriginText fails here, when the row is created, not later at bind.
        Intrinsics.checkNotNullExpressionValue(originView, "findViewById(...)");
        this.originalText = (TextView) originView;
        View translatedView = view.findViewById(R.id.tvTranslatedText);
        Intrinsics.checkNotNullExpressionValue(translatedView, "findViewById(...)");
        this.translatedText = (TextView) translatedView;
    }
}
