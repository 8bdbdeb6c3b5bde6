/*
 * A MaterialCardView with no elevation and no child or padding clipping; when the orientation is
 * not landscape it measures itself as a square, and it reports every click as handled.
 */
package russian.english.translator.ui.other;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

public final class AdaptiveMaterialCardView extends MaterialCardView {
    public AdaptiveMaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // With clipping off, children may draw outside the card's bounds.
        setClipChildren(false);
        setClipToPadding(false);
        setCardElevation(0f);
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (this.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        else {
            // outside landscape the card is measured as a square sized by its width
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }

    }

    @Override
    public final boolean performClick() {
        // Returns true even when no click listener ran.
        super.performClick();
        return true;
    }

}
