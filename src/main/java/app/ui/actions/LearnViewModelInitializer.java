/*
 * Function0 with two uses chosen by kind. Kind 0 starts a fresh lesson: it reads the repetition
 * and card counts from preferences, launches a CardsLoadTask in the view model's scope and calls
 * restartLesson. It throws if viewModel or spHelper is not initialized. Other kinds build a new
 * LearnViewModel and return it.
 */
package app.ui.actions;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.history.CardsLoadTask;
import app.history.LearnViewModel;
import app.tts.AppPrefs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import russian.english.translator.ui.activity.LearnActivity;

public final class LearnViewModelInitializer implements Function0<Object> {
    public final int kind;
    public final LearnActivity activity;

    public LearnViewModelInitializer(LearnActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LearnViewModel viewModel = this.activity.viewModel;

                if (viewModel != null) {
                    AppPrefs prefs = this.activity.spHelper;

                    if (prefs != null) {
                        // Defaults apply when a key was never saved: 3 repetitions and 10 cards.
                        int repetitionsCount = prefs.prefs.getInt("RepetitionsCount", 3);

                        AppPrefs prefs2 = this.activity.spHelper;

                        if (prefs2 != null) {
                            int cardsCount = prefs2.prefs.getInt("CardsCount", 10);

                            // launch returns without waiting, so restartLesson runs before the
                            // cards are loaded; the task is cancelled if the view model's scope
                            // ends.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardsLoadTask(viewModel,
                                    repetitionsCount, cardsCount, null, 1));

                            // Called right after the load task is launched.
                            this.activity.restartLesson();

                            return Unit.INSTANCE;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("spHelper");

                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("spHelper");

                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");

                    throw null;
                }
            default:
                // The application context is passed, which lives as long as the process rather
                // than only as long as this activity.
                Context appContext = this.activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");

                return new LearnViewModel(appContext);
        }
    }
}
