package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.nativeapp.R;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.core.main.databinding.FragmentProfileBinding;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.deeplink.UserProfileViewModel;
import app.di.ServiceComponent;
import app.core.main.di.component.DaggerMainComponent;
import analytics.events.EventTracker;

import java.util.Objects;

import observers.FragmentObserver;

/**
 * Profile screen whose settings menu item is shown only to users who are not authenticated.
 */
public final class ProfileFragment extends ContentFragment {

    public MapViewModelFactory viewModelFactory;
    public UserProfileViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject the base fragment's services from the activity's component
        DaggerMainComponent.Builder builder = DaggerMainComponent.builder();
        ServiceComponent serviceComponent = activity.getComponent();
        Objects.requireNonNull(serviceComponent);
        builder.serviceComponent = serviceComponent;
        DaggerMainComponent internalComponent = (DaggerMainComponent) builder.build();
        playerManager = internalComponent.serviceComponent.playerManager();
        downloadManager = internalComponent.serviceComponent.downloadManager();
        userManager = internalComponent.serviceComponent.userManager();
        preferences = internalComponent.serviceComponent.preferences();
        subscriptionManager = internalComponent.serviceComponent.subscriptionManager();
        internalComponent.serviceComponent.imageLoader();
        BaseActivity injectedActivity = internalComponent.serviceComponent.activity();
        Objects.requireNonNull(injectedActivity, "Cannot return null from a non-@Nullable component method");
        activity = injectedActivity;
        connectivityMonitor = internalComponent.serviceComponent.connectivityMonitor();
        castManager = internalComponent.serviceComponent.castManager();
        eventBus = internalComponent.serviceComponent.eventBus();
        viewModelFactory = internalComponent.viewModelFactory();
        // The screen tag and page view are sent once per fragment instance here, not each time the
        // view is recreated.
        preferences.setScreenTag(".profile");
        EventTracker.sendPageViewEvent$default(EventTracker.instance,
                R.string.event_page_profile, getResources().getConfiguration().orientation, null, 4);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        FragmentProfileBinding binding = FragmentProfileBinding.inflate(inflater, container, false);
        Bundle arguments = getArguments();
        // Missing arguments are treated as no deletion request.
        boolean isDeleteTriggered = arguments != null ? arguments.getBoolean("delete_triggered") : false;
        // The view model has to exist before the deletion block reads its user manager.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserProfileViewModel.class);
        // Arguments survive view recreation, so while delete_triggered is set, the current
        // provider is disconnected on every onCreateView.
        if (isDeleteTriggered) {
            IUser user = viewModel.getUserManager().getUser();
            user.disconnectProvider(user.getProviders().getProviderType());
        }
        // These observers use the view lifecycle, so they are removed with the view and not
        // registered twice.
        viewModel.getPushFailed().observe(this.getViewLifecycleOwner(), new FragmentObserver<>(1, this));
        viewModel.getErrorVisible().observe(this.getViewLifecycleOwner(), new FragmentObserver<>(2, this));
        viewModel.getProgressVisible().observe(this.getViewLifecycleOwner(), new FragmentObserver<>(3, this));
        viewModel.getSyncVisible().observe(this.getViewLifecycleOwner(), new FragmentObserver<>(4, this));
        viewModel.getPictureLoading().observe(this.getViewLifecycleOwner(), new FragmentObserver<>(5, this));
        viewModel.getDataLoading().observe(this.getViewLifecycleOwner(), new FragmentObserver<>(6, this));
        viewModel.getAuthenticated().observe(this.getViewLifecycleOwner(), new FragmentObserver<>(7, this));

        binding.setLifecycleOwner(this);
        binding.setViewmodel(viewModel);
        // Without this call, the menu callbacks below are never invoked.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.settings) {
            NavHostFragment.findNavController(this).navigate(R.id.action_profileFragment_to_settingsFragment, null, null);
            // Returning true marks the selection as handled, so it is not passed on to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem settings = menu.findItem(R.id.settings);
        if (settings != null) {
            settings.setVisible(!viewModel.getUserManager().getUser().isAuthenticated());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
