package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of {@code fragment_dialog}, the conversation screen, despite its name.
 * DialogFragment finds the views itself and fills the fields one by one after
 * {@code new FragmentTranslatorBinding(0)}; micButtonContainer is only checked there, and the
 * root is kept by the fragment, so neither has a field.
 */
public final class FragmentTranslatorBinding {
    public FloatingActionButton btnKeyboardMy;
    public FloatingActionButton btnKeyboardOther;
    public FloatingActionButton btnMyMic;
    public FloatingActionButton btnOtherMic;
    public MaterialCardView cardMyLanguage;
    public MaterialCardView cardOtherLanguage;
    public LinearLayout emptyStateContainer;
    public RecyclerView rvMessages;
    public TextView tvMyLanguageSelectable;
    public TextView tvMyLanguageStatic;
    public TextView tvOtherLanguageSelectable;
    public TextView tvOtherLanguageStatic;

    /**
     * The number is the shape tag that the build gave its merged binding classes; this class has
     * a single shape, so it is not kept.
     */
    public FragmentTranslatorBinding(int kind) {
    }
}
