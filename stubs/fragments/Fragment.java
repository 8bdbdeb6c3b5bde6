/* Stand-in for androidx.fragment.app.Fragment under the half-restored name fragments.Fragment (base
 * of FavoritesFragment and HistoryFragment): the same Fragment as g1.v_2, plus the two-argument
 * onCreateView (= F) and the one-argument onViewCreated (= P) those screens override, and the old
 * mCalled flag they set. */
package fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import g1.v_2;

public class Fragment extends v_2 {
    /* The old mCalled flag; the real one is set only by the real callbacks' super calls. */
    public boolean mCalled;

    @Override
    public View F(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.F(inflater, container);
    }

    @Override
    public void P(View view) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
    }
}
