/*
 * Finishes a swipe on the learn screen: it drops the top card view, stops audio, and launches a
 * background update that raises the swiped card's score by one when liked or lowers it by one, but
 * not below zero. It then hides the given view, advances the view model's currentIndex and
 * refreshes the cards. The score update reads activity.cards at currentIndex before the increment,
 * so it targets the card just swiped. The update is launched and not awaited, so the screen moves
 * on at once.
 */
package app.ui.actions;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelKt;

import app.entity.FavoriteEntity;
import app.history.FavoriteUpdateTask;
import app.history.LearnViewModel;
import app.tts.AudioPlayer;

import databinding.ActivityLearnBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.activity.LearnActivity;

public final class FavoriteToggleRunnable implements Runnable {
    public final LearnActivity activity;
    /**
     * Picks the direction of the score change: true adds one, false takes one away.
     */
    public final boolean isLiked;
    public final View view;

    public FavoriteToggleRunnable(View view, LearnActivity learnActivity, boolean z) {
        this.activity = learnActivity;
        this.isLiked = z;
        this.view = view;
    }

    @Override
    public final void run() {
        LearnViewModel learnViewModel;
        ActivityLearnBinding binding = this.activity.binding;

        if (binding != null) {
            FrameLayout frameLayout = (FrameLayout) binding.cardContainer;

            // FrameLayout draws its last child on top, so this removes the card that was swiped.
            frameLayout.removeViewAt(frameLayout.getChildCount() - 1);

            AudioPlayer.lazyInit.getInstance(this.activity).stopPlayback();

            if (this.isLiked) {
                LearnViewModel learnViewModel2 = this.activity.viewModel;
                if (learnViewModel2 != null) {
                    FavoriteEntity target = (FavoriteEntity) this.activity.cards.get(learnViewModel2.currentIndex);
                    Intrinsics.checkNotNullParameter(target, "favorite");

                    // No upper bound is applied; for example, a score of 4 becomes 5.
                    int newPronFrequency = target.score + 1;

                    BuildersKt.launch(ViewModelKt.getViewModelScope(learnViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new FavoriteUpdateTask(learnViewModel2, target,
                            newPronFrequency, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            } else {
                learnViewModel = this.activity.viewModel;

                if (learnViewModel != null) {
                    FavoriteEntity target = (FavoriteEntity) this.activity.cards.get(learnViewModel.currentIndex);
                    Intrinsics.checkNotNullParameter(target, "favorite");

                    int newPronFrequency = target.score - 1;
                    // Clamped at zero: a score of 0 gives -1, which is stored as 0.
                    if (newPronFrequency < 0) {
                        newPronFrequency = 0;
                    }

                    BuildersKt.launch(ViewModelKt.getViewModelScope(learnViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteUpdateTask(learnViewModel, target, newPronFrequency, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }

            // 8 is View.GONE.
            this.view.setVisibility(8);
            learnViewModel = this.activity.viewModel;

            if (learnViewModel != null) {
                // Advanced only after the score update has captured its card; refreshCards then
                // shows the next card.
                learnViewModel.currentIndex++;

                this.activity.refreshCards();

                this.activity.setSwiping(false);

                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }

        // Reached only when binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
