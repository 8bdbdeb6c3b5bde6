package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of {@code fragment_history}. HistoryFragment finds the views itself and hands
 * them to the constructor.
 */
public final class FragmentHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnClearAll;

    @NonNull
    public final LinearLayout emptyStateLayout;

    @NonNull
    public final RecyclerView rvHistory;

    /**
     * The last number is the shape tag that the build gave its merged binding classes; this class
     * has a single shape, so it is not kept.
     */
    public FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
            @NonNull ImageButton btnClearAll, @NonNull LinearLayout emptyStateLayout,
            @NonNull RecyclerView rvHistory, int kind) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClearAll = btnClearAll;
        this.emptyStateLayout = emptyStateLayout;
        this.rvHistory = rvHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
