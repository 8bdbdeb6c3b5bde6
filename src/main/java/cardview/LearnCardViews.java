package cardview;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import russian.english.translator.ui.other.AdaptiveMaterialCardView;

/**
 * View binding of {@code item_learn_card}, one flash card. LearnActivity finds the views itself
 * and hands them to the constructor; flipCard is only checked there, so it has no field.
 */
public final class LearnCardViews implements ViewBinding {
    @NonNull
    private final AdaptiveMaterialCardView rootView;

    @NonNull
    public final ImageButton btnPlayWord;

    @NonNull
    public final TextView overlayText;

    @NonNull
    public final LinearLayout overlayView;

    @NonNull
    public final ProgressBar pbLoadingAudio;

    @NonNull
    public final TextView tvCard;

    public LearnCardViews(@NonNull AdaptiveMaterialCardView rootView,
            @NonNull ImageButton btnPlayWord, @NonNull TextView overlayText,
            @NonNull LinearLayout overlayView, @NonNull ProgressBar pbLoadingAudio,
            @NonNull TextView tvCard) {
        this.rootView = rootView;
        this.btnPlayWord = btnPlayWord;
        this.overlayText = overlayText;
        this.overlayView = overlayView;
        this.pbLoadingAudio = pbLoadingAudio;
        this.tvCard = tvCard;
    }

    @Override
    @NonNull
    public AdaptiveMaterialCardView getRoot() {
        return rootView;
    }
}
