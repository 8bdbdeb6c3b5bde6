/*
 * Runs LearnViewModel.updateProgress as a two-argument suspend block. create copies the view
 * model, card and score into a new instance for each continuation, and invoke runs that copy's
 * invokeSuspend straight away.
 */
package app.history;

import app.entity.FavoriteEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that stores a card's new score (column progress).
 */
public final class FavoriteUpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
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
    public final Continuation create(Object value, Continuation completion) {
        return new FavoriteUpdateTask(this.viewModel, this.favorite, this.score, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((FavoriteUpdateTask) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The score is written exactly as given, with no clamp here. updateProgress queues the
        // write in viewModelScope behind the view model's lock, so it lands after this returns, in
        // order with other database jobs.
        this.viewModel.updateProgress(this.favorite, this.score);
        return Unit.INSTANCE;
    }
}
