package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import translation.TranslationHandler;

/**
 * View binding of {@code activity_learn}. LearnActivity finds the views itself and fills the
 * fields after {@code new ActivityLearnBinding()}; the root is kept by the activity, and the
 * optional button containers and linLayToolbar are only checked there, so none has a field. Each
 * field is named by its view's id.
 */
public final class ActivityLearnBinding {
    public FloatingActionButton btnAutoPlay;
    public FloatingActionButton btnBack;
    public ImageView btnBackToFragment;
    public FloatingActionButton btnKnow;
    public FloatingActionButton btnLearn;
    public Button btnResetProgress;
    public ImageView btnSettings;
    public FrameLayout cardContainer;
    public TranslationHandler includEndLesson;
    public CoordinatorLayout layoutNoLesson;
    public LinearLayout mainContainer;
}
