/* Stand-in for androidx.fragment.app.Fragment under its obfuscated name (base of DialogFragment, and
 * through fragments.Fragment of the favourites and history screens). It extends the real Fragment,
 * which the FragmentManager hosts.
 * Callbacks: each real callback runs the real one first, then the obfuscated hook that subclasses
 * override (their bodies set Q, the old mCalled, instead of calling super): D = onAttach,
 * E = onCreate, G = onDestroyView, K = onPause, L = onResume, N = onStart, O = onStop,
 * P = onViewCreated; F = onCreateView (its result is the view).
 * Calls: T = requireActivity, j = getActivity (both as the app's h.h_2 activity), U = requireContext,
 * u = getString, v = getViewLifecycleOwner, s = getParentFragmentManager, y = isAdded,
 * Z = startActivity, Y = setArguments. */
package g1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import h.h_2;

public class v_2 extends Fragment {
    /* The old mCalled flag; the real one is set by the real callbacks. */
    public boolean Q;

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
    public void onPause() {
        super.onPause();
        K();
    }

    public void K() {
    }

    @Override
    public void onResume() {
        super.onResume();
        L();
    }

    public void L() {
    }

    @Override
    public void onStart() {
        super.onStart();
        N();
    }

    public void N() {
    }

    @Override
    public void onStop() {
        super.onStop();
        O();
    }

    public void O() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        P(view);
    }

    public void P(View view) {
    }

    public final h_2 T() {
        return (h_2) requireActivity();
    }

    public final h_2 j() {
        return (h_2) getActivity();
    }

    public final Context U() {
        return requireContext();
    }

    public final String u(int resId) {
        return getString(resId);
    }

    public final LifecycleOwner v() {
        return getViewLifecycleOwner();
    }

    public final FragmentManager s() {
        return getParentFragmentManager();
    }

    public final boolean y() {
        return isAdded();
    }

    public final void Z(Intent intent) {
        startActivity(intent);
    }

    public final void Y(Bundle args) {
        setArguments(args);
    }
}
