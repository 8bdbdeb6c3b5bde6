/*
 * Shows the favorites list in a RecyclerView and keeps its scroll position across view recreation.
 * onAttach gets an activity-scoped FavoritesViewModel. onCreateView inflates the layout and
 * collects its required child views into a TranslationHandler holder. onViewCreated wires the
 * buttons and the adapter, observes the view model's state LiveData, restores the saved scroll
 * position and then asks the view model to refresh. onPause writes the layout manager's state back
 * into the view model, and onDestroyView drops the holder, so the holder exists only between
 * onCreateView and onDestroyView.
 */
package russian.english.translator.ui.fragment;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import handlers.TranslationHandler;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.OptionsAdapter;
import app.dialog.FavoritesCallback;
import app.dialog.FavoritesClickListener;
import app.dialog.FavoritesViewModelFactory;
import app.dialog.FragmentDataUpdater;
import app.history.FavoritesViewModel;
import app.history.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import free_translator.frzh.R;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.viewbinding.ViewBindings;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;

public final class FavoritesFragment extends Fragment {
    public String emptyText = "";
    public boolean flag;
    /**
     * Filled in onCreateView and set to null in onDestroyView; onViewCreated and onPause
     * dereference it without a check, so they must only run while the view exists.
     */
    public TranslationHandler binding;
    /**
     * Assigned in onAttach from the activity's store, so it and its savedState outlive this
     * fragment's view.
     */
    public FavoritesViewModel viewModel;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The store and creation extras come from the activity, so every fragment of that activity
        // asking for FavoritesViewModel under this key shares one instance.
        FragmentActivity componentActivity = requireActivity();
        FavoritesViewModelFactory favoritesViewModelFactory = new FavoritesViewModelFactory(this, 0);
        ViewModelFactory factory = new ViewModelFactory(favoritesViewModelFactory);
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
        // Throws NullPointerException if the activity returns no store.
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(FavoritesViewModel.class);
        // getQualifiedName returns null for local and anonymous classes, which the else branch
        // rejects.
        String canonicalName = modelClass.getQualifiedName();
        if (canonicalName != null) {
            // The key is the prefix ViewModelProvider uses for its default key followed by the
            // class name, e.g.
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.history.FavoritesViewModel", so
            // any lookup of this class with the default key in the same activity store returns
            // this instance.
            this.viewModel = (FavoritesViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, JvmClassMappingKt.getJavaClass(modelClass));
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        // id always holds the view currently being looked up, so when the chain below falls
        // through, the exception names the first missing view; e.g. if btnLearn is absent, id is
        // R.id.btnLearn at the throw.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnBack);
        if (btnBack != null) {
            id = R.id.btnClearAll;
            ImageButton btnClearAll = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnClearAll);
            if (btnClearAll != null) {
                id = R.id.btnLearn;
                ExtendedFloatingActionButton btnLearn = (ExtendedFloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.btnLearn);
                if (btnLearn != null) {
                    id = R.id.emptyStateLayout;
                    LinearLayout emptyStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.emptyStateLayout);
                    if (emptyStateLayout != null) {
                        id = R.id.rvFavorites;
                        RecyclerView rvFavorites = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvFavorites);
                        if (rvFavorites != null) {
                            // The layout root is assumed to be a CoordinatorLayout; any other root
                            // type makes this cast throw ClassCastException.
                            CoordinatorLayout rootView2 = (CoordinatorLayout) rootView;
                            this.binding = new TranslationHandler(0);
                            this.binding.btnBack = btnBack;
                            this.binding.btnClearAll = btnClearAll;
                            this.binding.btnLearn = btnLearn;
                            this.binding.emptyStateLayout = emptyStateLayout;
                            this.binding.rvFavorites = rvFavorites;

                            Intrinsics.checkNotNullExpressionValue(rootView2, "getRoot(...)");
                            return rootView2;
                        }
                    }
                }
            }
        }

        // Reached only when one of the five required lookups returned null.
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
        FavoritesViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            // Fails if onAttach never assigned the view model.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }

        LayoutManager layoutManager = this.binding.rvFavorites.getLayoutManager();
        // The state goes into the view model instead of a Bundle so onViewCreated can restore it
        // when the view is recreated; it is null when the list has no layout manager.
        viewModel.savedState = layoutManager != null ? layoutManager.onSaveInstanceState() : null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.binding.btnBack.setOnClickListener(new FavoritesClickListener(this, 0));
        FavoritesCallback firstCallback = new FavoritesCallback(this, 0);
        FavoritesCallback secondCallback = new FavoritesCallback(this, 1);
        OptionsAdapter optionsAdapter = new OptionsAdapter(firstCallback, secondCallback);
        RecyclerView recyclerView = this.binding.rvFavorites;
        // requireContext throws IllegalStateException if the fragment is not attached; the
        // returned value here is discarded.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        this.binding.rvFavorites.setAdapter(optionsAdapter);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so updates never reach the holder after onDestroyView has cleared it.
        MutableLiveData<Object> options = this.viewModel.state;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FragmentDataUpdater dataUpdater = new FragmentDataUpdater(optionsAdapter, 0, this);
        options.observe(viewLifecycleOwner, dataUpdater::invoke);
        Parcelable savedState = this.viewModel.savedState;
        if (savedState != null) {
            // The layout manager was set above, so this lookup finds it and the saved position can
            // be applied to the new list.
            LayoutManager layoutManager = this.binding.rvFavorites.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(savedState);
            }
        }
        this.binding.btnLearn.setOnClickListener(new FavoritesClickListener(this, 1));
        this.binding.btnClearAll.setOnClickListener(new FavoritesClickListener(this, 2));


        // Called after the observer is registered, so whatever the refresh posts to state reaches
        // the adapter through dataUpdater.
        viewModel.refresh();
    }


}
