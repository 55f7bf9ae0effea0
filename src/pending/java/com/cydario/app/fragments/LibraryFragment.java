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
import d2.p.h0;
import androidx.lifecycle.ViewModelStore;

import app.home.content.BaseActivity;
import platform.client.app.base.BaseFragment;
import platform.client.app.databinding.FragmentLibraryBinding;
import platform.client.app.databinding.FragmentLibraryBindingImpl;
import platform.client.app.di.component.AppComponent;
import platform.client.app.di.component.FragmentComponent;
import platform.client.app.screens.LibraryNavigationObserver;
import app.deeplink.LibraryViewModel;
import platform.client.app.screens.viewmodel.factory.ViewModelFactory;

import i2.n.b.e;

import java.util.Objects;
import androidx.databinding.DataBindingComponent;

public final class LibraryFragment extends BaseFragment {
    public FragmentLibraryBinding bindings;
    public ViewModelFactory viewModelFactory;
    public NavController navigationHostController;

    /**
     * Never returns null: when the field has not been set yet by onCreateView, the path ends in a
     * throw.
     */
    public static final NavController getNavigationHostController(LibraryFragment libraryFragment) {
        NavController navController = libraryFragment.navigationHostController;
        if (navController != null) {
            return navController;
        }
        e.j("navigationHostController");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentComponent.Builder builder = FragmentComponent.builder();
        e.d(this.activity, "activity");
        AppComponent appComponent = this.activity.getAppComponent();
        Objects.requireNonNull(appComponent);
        builder.appComponent = appComponent;
        FragmentComponent component = (FragmentComponent) builder.build();
        this.preferences = component.appComponent.preferences();
        this.playerController = component.appComponent.playerController();
        this.dataRepository = component.appComponent.dataRepository();
        this.screenTracker = component.appComponent.screenTracker();
        this.eventLogger = component.appComponent.eventLogger();
        component.appComponent.networkMonitor();
        BaseActivity componentActivity = component.appComponent.activity();
        Objects.requireNonNull(componentActivity, "Cannot return null from a non-@Nullable component method");
        this.activity = componentActivity;
        this.downloadManager = component.appComponent.downloadManager();
        this.sessionManager = component.appComponent.sessionManager();
        this.imageLoader = component.appComponent.imageLoader();
        this.viewModelFactory = component.viewModelFactory();
        // The screen name is set as soon as the fragment is created, before any view exists.
        this.screenTracker.setScreen(".library");
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        e.e(layoutInflater, "inflater");
        int marker = FragmentLibraryBinding.INIT_MARKER;
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // The binding is not attached to the container here; the root it returns is handed back
        // from onCreateView.
        FragmentLibraryBinding binding = (FragmentLibraryBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_library, viewGroup, false);
        e.d(binding, "FragmentLibraryBinding.i\u2026flater, container, false)");
        this.bindings = binding;
        NavController navController = NavHostFragment.findNavController(this);
        e.b(navController, "NavHostFragment.findNavController(this)");
        this.navigationHostController = navController;
        h0 factory = this.viewModelFactory;
        // The factory comes from onCreate, which the fragment lifecycle always runs before
        // onCreateView.
        if (factory == null) {
            e.j("viewModelFactory");
            throw null;
        }
        // Same lookup as ViewModelProvider(this, factory).get(LibraryViewModel.class)
        ViewModelStore viewModelStore = getViewModelStore();
        // Local and anonymous classes have no canonical name, so the store key could not be built
        // for them.
        String canonicalName = LibraryViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<LibraryViewModel> modelClass = LibraryViewModel.class;
        // This key has to match ViewModelProvider's default key so any other lookup of
        // LibraryViewModel in this store gets the same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel viewModel = new ViewModelProvider(viewModelStore, factory).get(key, modelClass);
        // A stored instance is reused and gets its saved-state handle attached when the factory is
        // a KeyedFactory. Otherwise a new one is built, and any entry it replaces is cleared.
        e.d(viewModel, "ViewModelProvider(this, \u2026aryViewModel::class.java]");
        LibraryViewModel libraryViewModel = (LibraryViewModel) viewModel;
        FragmentLibraryBinding currentBindings = this.bindings;
        if (currentBindings == null) {
            e.j("bindings");
            throw null;
        }
        FragmentLibraryBindingImpl bindingImpl = (FragmentLibraryBindingImpl) currentBindings;
        // The view model is assigned before the dirty flag is raised and the change is announced,
        // so the update sees the new value.
        bindingImpl.viewModel = libraryViewModel;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 0x10L;
        }
        bindingImpl.notifyPropertyChanged(14);
        bindingImpl.invalidateAll();
        ViewDataBinding ownerBindings = this.bindings;
        if (ownerBindings == null) {
            e.j("bindings");
            throw null;
        }
        // The binding and the navigation observer use the view's lifecycle owner rather than the
        // fragment's, which outlives the view.
        ownerBindings.setLifecycleOwner(getViewLifecycleOwner());
        libraryViewModel.navigationEvent.f(getViewLifecycleOwner(), new LibraryNavigationObserver<>(this));
        ViewDataBinding rootBindings = this.bindings;
        if (rootBindings == null) {
            e.j("bindings");
            throw null;
        }
        return rootBindings.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }
}
