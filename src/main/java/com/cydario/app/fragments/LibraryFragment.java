/*
 * Shows the library screen as a data-bound menu whose actions come from a LibraryViewModel.
 * onCreate fills the inherited service fields from the activity's component and sets the last path
 * segment to the library one. onCreateView inflates the binding, finds the navigation controller,
 * gets the view model through the injected factory, binds it, and forwards its click events to
 * LibraryMenuObserver for the life of the view.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.cydario.nativeapp.R;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.ui.databinding.AbstractDrawerBinding;
import app.ui.databinding.DrawerItemsBinding;
import app.di.ServiceComponent;
import app.di.MainComponentImpl;
import app.ui.listeners.LibraryMenuObserver;
import app.deeplink.LibraryViewModel;
import app.episodes.merge.viewmodel.MapViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class LibraryFragment extends ContentFragment {
    public AbstractDrawerBinding bindings;
    public MapViewModelFactory viewModelFactory;
    public NavController navigationHostController;

    /**
     * Static accessor for the navigation controller that throws
     * UninitializedPropertyAccessException if it is called before onCreateView has set the field.
     */
    public static final NavController getNavController(LibraryFragment libraryFragment) {
        NavController navController = libraryFragment.navigationHostController;
        if (navController != null) {
            return navController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigationHostController");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        Intrinsics.checkNotNullExpressionValue(this.activity, "activity");
        ServiceComponent appComponent = this.activity.getComponent();
        Objects.requireNonNull(appComponent);
        builder.serviceComponent = appComponent;
        MainComponentImpl component = (MainComponentImpl) builder.build();
        this.settings = component.serviceComponent.getPreferences();
        this.playerManager = component.serviceComponent.getEventTracker();
        this.downloadService = component.serviceComponent.getChannelFollowManager();
        this.analytics = component.serviceComponent.getConfigStore();
        this.apiService = component.serviceComponent.getNetworkService();
        component.serviceComponent.getScheduler();
        BaseActivity componentActivity = component.serviceComponent.getRepository();
        Objects.requireNonNull(componentActivity, "Cannot return null from a non-@Nullable component method");
        this.activity = componentActivity;
        this.downloadManager = component.serviceComponent.getFileStore();
        this.userStore = component.serviceComponent.getCacheStore();
        this.playbackState = component.serviceComponent.getPlayerConfig();
        this.viewModelFactory = component.getViewModelFactory();
        // Replaces the last segment rather than pushing one, so the path depth stays the same when
        // this screen is shown.
        this.analytics.replaceLastSegment(".library");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching, because the framework adds the returned root to the
        // container.
        AbstractDrawerBinding binding = (AbstractDrawerBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_library, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "FragmentLibraryBinding.i\u2026flater, container, false)");
        this.bindings = binding;
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        this.navigationHostController = navController;
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // The factory is set in onCreate; reaching this without it means onCreate has not run, and
        // the call fails.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            throw null;
        }
        // Same lookup as ViewModelProvider(this, factory).get(LibraryViewModel.class)
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = LibraryViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<LibraryViewModel> modelClass = LibraryViewModel.class;
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(key, modelClass);
        // A stored instance is reused and gets its saved-state handle attached when the factory is
        // a KeyedFactory. Otherwise a new one is built, and any entry it replaces is cleared.
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026aryViewModel::class.java]");
        LibraryViewModel libraryViewModel = (LibraryViewModel) viewModel;
        AbstractDrawerBinding currentBindings = this.bindings;
        if (currentBindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindings");
            throw null;
        }
        DrawerItemsBinding bindingImpl = (DrawerItemsBinding) currentBindings;
        // Gives the binding its view model; the dirty flag and change notification that follow
        // make the next binding pass pick it up.
        bindingImpl.viewModel = libraryViewModel;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(14);
        // Forces every binding expression to be evaluated again, not only those that depend on the
        // view model.
        bindingImpl.invalidateAll();
        ViewDataBinding ownerBindings = this.bindings;
        if (ownerBindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindings");
            throw null;
        }
        // Lets LiveData expressions in the layout update only while the view's lifecycle is
        // active.
        ownerBindings.setLifecycleOwner(getViewLifecycleOwner());
        // Tied to the view's lifecycle owner, so the observer stops when the view is destroyed and
        // a new one is added each time onCreateView runs.
        libraryViewModel.viewClicks.observe(getViewLifecycleOwner(), new LibraryMenuObserver<>(this));
        ViewDataBinding rootBindings = this.bindings;
        if (rootBindings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bindings");
            throw null;
        }
        return rootBindings.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}
