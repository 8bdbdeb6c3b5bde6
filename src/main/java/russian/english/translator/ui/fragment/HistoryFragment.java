/*
 * Shows the translation history in a RecyclerView and keeps its scroll position in a view model.
 * onAttach gets two view models from the activity's store: a TranslationHistoryViewModel, which
 * supplies the list state and holds the saved scroll state, and a FavoritesViewModel. onCreateView
 * finds the required child views and wraps them with the root in a FragmentHistoryBinding.
 * onViewCreated wires the back and clear-all buttons and the adapter, observes the history state,
 * refreshes, and then restores the scroll position. onPause saves that position again, and
 * onDestroyView clears the binding, so the binding exists only between onCreateView and
 * onDestroyView.
 */
package russian.english.translator.ui.fragment;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.OptionsAdapter;
import app.dialog.HistoryCallback;
import app.dialog.HistoryClickListener;
import app.dialog.FragmentDataUpdater;
import app.dialog.HistoryViewModelFactory;
import app.history.FavoritesViewModel;
import app.history.TranslationHistoryViewModel;
import app.history.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentActivity;

import databinding.FragmentHistoryBinding;

import free_translator.frzh.R;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;

public final class HistoryFragment extends Fragment {
    public String emptyText = "";
    /**
     * Set in onCreateView and cleared in onDestroyView; onPause and onViewCreated use it
     * unchecked.
     */
    public FragmentHistoryBinding binding;
    /**
     * Activity-scoped, so its state and savedState outlive this fragment's view.
     */
    public TranslationHistoryViewModel historyViewModel;
    /**
     * Also activity-scoped; it resolves to the same instance as any other fragment's lookup of
     * FavoritesViewModel under the default key in this activity.
     */
    public FavoritesViewModel viewModel;



    @Override
    public final void onAttach( Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The activity's store and extras are used, so this TranslationHistoryViewModel instance is shared
        // with any other fragment of the activity using the same default key.
        FragmentActivity componentActivity = requireActivity();
        HistoryViewModelFactory historyViewModelFactory = new HistoryViewModelFactory(this,0);
        ViewModelFactory factory = new ViewModelFactory(historyViewModelFactory);
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
        // Throws NullPointerException if the activity returns no store.
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(TranslationHistoryViewModel.class);
        // Null for local or anonymous classes, which the else branch rejects with
        // IllegalArgumentException.
        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName != null) {
            // The key is the default-key prefix followed by the qualified class name, so lookups
            // of TranslationHistoryViewModel with the default key in this activity share one
            // instance.
            this.historyViewModel = (TranslationHistoryViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, JvmClassMappingKt.getJavaClass(modelClass));
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }


        // A second provider over the same activity store, with a different factory selector, used
        // for FavoritesViewModel.
        FragmentActivity componentActivity2 = requireActivity();
        HistoryViewModelFactory historyViewModelFactory2 = new HistoryViewModelFactory(this,1);
        ViewModelFactory factory2 = new ViewModelFactory(historyViewModelFactory2);
        ViewModelStore viewModelStore2 = componentActivity2.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras2 = componentActivity2.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore2, "store");
        ViewModelProvider viewModelProvider2 = new ViewModelProvider(viewModelStore2, factory2, defaultViewModelCreationExtras2);
        KClass modelClass2 = Reflection.getOrCreateKotlinClass(FavoritesViewModel.class);
        String canonicalName2 = modelClass2.getQualifiedName();
        if (canonicalName2 != null) {
            // If this key already has an instance in the store, the provider returns that instance
            // and factory2 is not used for it.
            this.viewModel = (FavoritesViewModel) viewModelProvider2.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName2, JvmClassMappingKt.getJavaClass(modelClass2));
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_history, container, false);
        // id tracks the view currently being looked up, so the exception below names the first
        // missing one; e.g. with rvHistory absent, the message ends with that view's resource
        // name.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnClearAll;
            ImageButton btnClearAll = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnClearAll);
            if (btnClearAll != null) {
                id = R.id.emptyStateLayout;
                LinearLayout emptyStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.emptyStateLayout);
                if (emptyStateLayout != null) {
                    id = R.id.rvHistory;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvHistory);
                    if (recyclerView != null) {
                        // The layout root must be a LinearLayout, or this cast throws
                        // ClassCastException.
                        LinearLayout rootView2 = (LinearLayout) rootView;
                        this.binding = new FragmentHistoryBinding(rootView2, btnBack, btnClearAll, emptyStateLayout, recyclerView,13);
                        Intrinsics.checkNotNullExpressionValue(rootView2, "getRoot(...)");
                        return rootView2;
                    }
                }
            }
        }
        // Reached only when one of the four required child lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }




    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        TranslationHistoryViewModel settingsViewModel = this.historyViewModel;
        // Fails if onAttach never assigned historyViewModel.
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }


        LayoutManager layoutManager = this.binding.rvHistory.getLayoutManager();
        // Stored in the view model so the next onViewCreated can restore it; it is null when the
        // list has no layout manager.
        settingsViewModel.savedState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;

    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.binding.btnBack.setOnClickListener(new HistoryClickListener(this, 0));
        HistoryCallback firstCallback = new HistoryCallback(this, 0);
        HistoryCallback secondCallback = new HistoryCallback(this, 1);
        OptionsAdapter historyAdapter = new OptionsAdapter(firstCallback, secondCallback);


        // Throws IllegalStateException if the fragment is not attached; the value itself is
        // discarded.
        requireContext();
        this.binding.rvHistory.setLayoutManager(  new LinearLayoutManager(requireContext()));
        this.binding.rvHistory.setAdapter(historyAdapter);


        MutableLiveData<Object> options = this.historyViewModel.state;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FragmentDataUpdater dataUpdater = new FragmentDataUpdater(historyAdapter, 1, this);
        // Bound to the view lifecycle, so the observer is removed before onDestroyView clears the
        // binding.
        options.observe(viewLifecycleOwner, dataUpdater::invoke);

        // The refresh runs after the observer exists, so its result reaches historyAdapter.
        historyViewModel.refresh();
        Parcelable parcelable = historyViewModel.savedState;
        if (parcelable != null) {
            // Restoring after the refresh still works, because LinearLayoutManager keeps restored
            // state pending and applies it at its next layout pass.
            LayoutManager layoutManager = this.binding.rvHistory.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(parcelable);
            }
        }

        this.binding.btnClearAll.setOnClickListener(new HistoryClickListener(this, 1));

    }


}
