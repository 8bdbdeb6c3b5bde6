/*
 * Holds the title text view of a header row, looked up once when the row view is created.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import free_translator.frzh.R;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;

    public HeaderViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.header_title);
        // Throws at once if the inflated layout has no header_title view.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleText = (TextView) findViewById;
    }
}
