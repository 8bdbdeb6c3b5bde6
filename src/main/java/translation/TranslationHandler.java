package translation;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * View binding of the end-of-lesson screen that {@code activity_learn} includes as
 * {@code includEndLesson} ({@code layout_end_lesson}). LearnActivity finds the views itself and
 * hands them to the constructor. circularProgressView is a
 * {@code russian.english.translator.ui.other.CircularProgressView}; callers cast it. The root
 * is the field {@code root}, which callers read directly.
 */
public final class TranslationHandler {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button btnContinueLearning;

    @NonNull
    public final View circularProgressView;

    @NonNull
    public final TextView knownCount;

    @NonNull
    public final TextView toLearnCount;

    public TranslationHandler(@NonNull Button btnContinueLearning,
            @NonNull View circularProgressView, @NonNull TextView knownCount,
            @NonNull LinearLayout root, @NonNull TextView toLearnCount) {
        this.btnContinueLearning = btnContinueLearning;
        this.circularProgressView = circularProgressView;
        this.knownCount = knownCount;
        this.root = root;
        this.toLearnCount = toLearnCount;
    }
}
