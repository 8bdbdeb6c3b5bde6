package handlers;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * View binding of {@code fragment_favorites}. FavoritesFragment finds the views itself and fills
 * the fields one by one after {@code new TranslationHandler(0)}; the fragment returns the root
 * itself, so it has no field.
 */
public final class TranslationHandler {
    public ImageButton btnBack;
    public ImageButton btnClearAll;
    public ExtendedFloatingActionButton btnLearn;
    public LinearLayout emptyStateLayout;
    public RecyclerView rvFavorites;

    /**
     * The number is the shape tag that the build gave its merged binding classes; this class has
     * a single shape, so it is not kept.
     */
    public TranslationHandler(int kind) {
    }
}
