/*
 * Shows the signed-in user's profile screen, with a settings menu entry. onCreate fills the
 * inherited services and the experiment manager from the activity's component, changes the
 * analytics segment to ".profile" and logs the page view. onCreateView binds the view model and,
 * if asked through fragment arguments, disconnects the user's current provider. It then observes
 * seven view model streams for the life of the view. The settings item appears only for
 * unauthenticated users and navigates to the settings fragment.
 */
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
import app.ui.databinding.ProfileMenuBinding;
import androidx.databinding.DataBindingUtil;
import app.experiments.ExperimentManager;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.deeplink.UserProfileViewModel;
import app.di.ServiceComponent;
import app.di.MainComponentImpl;
import analytics.events.EventTracker;

import java.util.Objects;

import unnamed.EventObserver;

public final class ProfileFragment extends ContentFragment {

    public MapViewModelFactory viewModelFactory;
    public UserProfileViewModel viewModel;
    public ExperimentManager experimentManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inject the base fragment's services from the activity's component
        MainComponentImpl.Builder builder = MainComponentImpl.builder();
        // Throws if the activity has no component, so creation stops before any field is left
        // unset.
        ServiceComponent serviceComponent = activity.getComponent();
        Objects.requireNonNull(serviceComponent);
        builder.serviceComponent = serviceComponent;
        MainComponentImpl internalComponent = (MainComponentImpl) builder.build();
        settings = internalComponent.serviceComponent.getPreferences();
        playerManager = internalComponent.serviceComponent.getEventTracker();
        downloadService = internalComponent.serviceComponent.getChannelFollowManager();
        analytics = internalComponent.serviceComponent.getConfigStore();
        apiService = internalComponent.serviceComponent.getNetworkService();
        // The scheduler is fetched here but its result is not kept.
        internalComponent.serviceComponent.getScheduler();
        BaseActivity injectedActivity = internalComponent.serviceComponent.getRepository();
        Objects.requireNonNull(injectedActivity, "Cannot return null from a non-@Nullable component method");
        activity = injectedActivity;
        downloadManager = internalComponent.serviceComponent.getFileStore();
        userStore = internalComponent.serviceComponent.getCacheStore();
        experimentManager = internalComponent.serviceComponent.getPlayerConfig();
        viewModelFactory = internalComponent.getViewModelFactory();
        // Done in onCreate, so it runs once per fragment instance rather than each time the view
        // is rebuilt.
        analytics.replaceLastSegment(".profile");
        EventTracker.instance.trackPageView(
                R.string.event_page_profile, getResources().getConfiguration().orientation);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        ProfileMenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        Bundle arguments = getArguments();
        // Missing arguments count as false, so the putBoolean below is never reached when
        // arguments is null.
        boolean isDeleteTriggered = arguments != null ? arguments.getBoolean("delete_triggered") : false;
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserProfileViewModel.class);
        // Arguments survive view recreation, so delete_triggered is cleared once the current
        // provider has been disconnected.
        if (isDeleteTriggered) {
            IUser user = viewModel.userManager.user;
            // Disconnects the provider type the user currently has, so a second disconnect could
            // only come from a fresh "true" argument.
            user.disconnectProvider(user.getProviders().getProviderType());
            arguments.putBoolean("delete_triggered", false);
        }
        // Each of the seven streams gets an EventObserver built with this fragment and its own
        // integer from 1 to 7. All of them are tied to the view lifecycle, so they stop when the
        // view is destroyed.
        viewModel.pushFailed.observe(this.getViewLifecycleOwner(), new EventObserver<>(1, this));
        viewModel.errorVisible.observe(this.getViewLifecycleOwner(), new EventObserver<>(2, this));
        viewModel.progressVisible.observe(this.getViewLifecycleOwner(), new EventObserver<>(3, this));
        viewModel.syncVisible.observe(this.getViewLifecycleOwner(), new EventObserver<>(4, this));
        viewModel.pictureLoading.observe(this.getViewLifecycleOwner(), new EventObserver<>(5, this));
        viewModel.dataLoading.observe(this.getViewLifecycleOwner(), new EventObserver<>(6, this));
        viewModel.authenticated.observe(this.getViewLifecycleOwner(), new EventObserver<>(7, this));

        // A lifecycle owner is needed for the layout's binding expressions to observe the view
        // model's LiveData.
        binding.setLifecycleOwner(this.getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // Without this the fragment's menu callbacks, onPrepareOptionsMenu and
        // onOptionsItemSelected, are not called.
        setHasOptionsMenu(true);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed here by navigating. Any other item falls through to the
        // base class.
        if (item.getItemId() == R.id.settings) {
            NavHostFragment.findNavController(this).navigate(R.id.action_profileFragment_to_settingsFragment, null, null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem settings = menu.findItem(R.id.settings);
        if (settings != null) {
            // viewModel is assigned in onCreateView. The item is visible only while the user is
            // not authenticated.
            settings.setVisible(!viewModel.userManager.user.isAuthenticated());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
