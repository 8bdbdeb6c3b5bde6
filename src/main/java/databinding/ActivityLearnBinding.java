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
 * optional button containers and linLayToolbar are only checked there, so none has a field.
 */
public final class ActivityLearnBinding {
    /** btnAutoPlay */
    public FloatingActionButton a;
    /** btnBack */
    public FloatingActionButton b;
    /** btnBackToFragment */
    public ImageView c;
    /** btnKnow */
    public FloatingActionButton d;
    /** btnLearn */
    public FloatingActionButton e;
    /** btnResetProgress */
    public Button f;
    /** btnSettings */
    public ImageView g;
    /** cardContainer */
    public FrameLayout h;
    /** includEndLesson */
    public TranslationHandler i;
    /** layoutNoLesson */
    public CoordinatorLayout j;
    /** mainContainer */
    public LinearLayout k;
}
