package app.history;

import app.entity.FavoriteEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine body that stores a card's new score (column progress).
 */
public final class FavoriteUpdateTask extends s8.f_2 {
    public final LearnViewModel viewModel;
    public final FavoriteEntity favorite;
    public final int score;

    public FavoriteUpdateTask(LearnViewModel viewModel, FavoriteEntity favorite, int score, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.favorite = favorite;
        this.score = score;
    }

    @Override
    public final Continuation l(Object value, Continuation completion) {
        return new FavoriteUpdateTask(this.viewModel, this.favorite, this.score, completion);
    }

    @Override
    public final Object n(Object result) {
        this.viewModel.updateProgress(this.favorite, this.score);
        return Unit.INSTANCE;
    }
}
