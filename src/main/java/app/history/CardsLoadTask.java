/*
 * Runs LearnViewModel.loadLesson as a two-argument suspend block. invoke makes a fresh instance
 * through create, bound to the caller's continuation, and runs its invokeSuspend at once, which
 * returns Unit without ever suspending.
 */
package app.history;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that loads a new lesson of count cards whose progress is below repetitions into
 * the view model.
 */
public final class CardsLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LearnViewModel viewModel;
    public final int repetitions;
    public final int count;

    public CardsLoadTask(LearnViewModel viewModel, int repetitions, int count, Continuation completion, int arity) {
        super(2, completion);
        this.viewModel = viewModel;
        this.repetitions = repetitions;
        this.count = count;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CardsLoadTask(this.viewModel, this.repetitions, this.count, completion, 1);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CardsLoadTask) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // loadLesson starts its own coroutine in viewModelScope and returns at once, so this body
        // ends before cards gets the lesson, and the load goes on in viewModelScope even if this
        // coroutine is cancelled.
        this.viewModel.loadLesson(this.repetitions, this.count);
        return Unit.INSTANCE;
    }
}
