/* Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment under its obfuscated
 * name (base of InputBottomSheetFragment and SettingsBottomSheet). It extends the real class.
 * Callbacks as in g1.v_2: the real callback runs first, then the obfuscated hook: D = onAttach,
 * E = onCreate, G = onDestroyView, N = onStart, P = onViewCreated; F = onCreateView;
 * c0 = onCreateDialog (its default is the real bottom-sheet dialog).
 * Calls: U = requireContext, u = getString, s = getParentFragmentManager, Y = setArguments,
 * f0 = show, a0 = dismiss. */
package d6;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class h_2 extends BottomSheetDialogFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        D(context);
    }

    public void D(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        E(savedInstanceState);
    }

    public void E(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F(inflater, container);
    }

    public View F(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        G();
    }

    public void G() {
    }

    @Override
    public void onStart() {
        super.onStart();
        N();
    }

    public void N() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        P(view);
    }

    public void P(View view) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return c0(savedInstanceState);
    }

    public Dialog c0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    public final Context U() {
        return requireContext();
    }

    public final String u(int resId) {
        return getString(resId);
    }

    public final FragmentManager s() {
        return getParentFragmentManager();
    }

    public final void Y(Bundle args) {
        setArguments(args);
    }

    public final void f0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final void a0() {
        dismiss();
    }
}
