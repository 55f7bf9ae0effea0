/*
 * Notification toggle screen for one or more subscribed channels. onCreateView injects the
 * services, obtains a PushViewModel, observes its push setting and token results, and sets the
 * switch from the first channel's stored flag. onCheckedChanged turns each user toggle into a
 * subscribe or unsubscribe call for all channel ids. The switch listener is attached only after
 * the initial state is set, and ignoreNextChange can suppress one request.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.di.ServiceComponent;
import app.di.MainComponentImpl;
import app.deeplink.PushViewModel;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import com.cydario.data.database.entities.SubscribedChannel;
import com.cydario.nativeapp.R;

import java.util.ArrayList;
import java.util.Objects;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

public class NotificationSettingsFragment extends ContentFragment implements CompoundButton.OnCheckedChangeListener {

	public static final int INITIAL_STATE;
	public MapViewModelFactory viewModelFactory;
	public PushViewModel viewModel;
	public SwitchCompat notificationSwitch;
	public ProgressBar progressBar;
	/**
	 * When true, the next switch change sends no subscribe or unsubscribe call. onCheckedChanged
	 * clears the flag on every path, so it suppresses at most one change.
	 */
	public boolean ignoreNextChange;
	/**
	 * Replaced in onCreateView by the "entity_id" argument list.
	 */
	public ArrayList<String> channelIds = new ArrayList<>();
	public SubscribedChannel channel;

	static {
		INITIAL_STATE = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Injects the fragment's dependencies from the activity's component.
		MainComponentImpl.Builder builder = MainComponentImpl.builder();
		ServiceComponent activityComponent = activity.getComponent();
		// An activity without a component throws NullPointerException here, before any field is
		// assigned.
		Objects.requireNonNull(activityComponent);
		builder.serviceComponent = activityComponent;
		MainComponentImpl component = (MainComponentImpl) builder.build();
		// Copies each service from the component into the fields inherited from ContentFragment.
		// Later code, such as the channel lookup through downloadService, depends on these
		// assignments.
		settings = component.serviceComponent.getPreferences();
		playerManager = component.serviceComponent.getEventTracker();
		downloadService = component.serviceComponent.getChannelFollowManager();
		analytics = component.serviceComponent.getConfigStore();
		apiService = component.serviceComponent.getNetworkService();
		component.serviceComponent.getScheduler();
		BaseActivity baseActivity = component.serviceComponent.getRepository();
		// The component's repository provider must not return null. Its value replaces the
		// activity field.
		Objects.requireNonNull(baseActivity, "Cannot return null from a non-@Nullable component method");
		activity = baseActivity;
		downloadManager = component.serviceComponent.getFileStore();
		userStore = component.serviceComponent.getCacheStore();
		playbackState = component.serviceComponent.getPlayerConfig();
		viewModelFactory = component.getViewModelFactory();
		View rootView = inflater.inflate(R.layout.fragment_show_settings, container, false);
		notificationSwitch = (SwitchCompat) rootView.findViewById(R.id.notification_settings);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		// Looks up the view model in the fragment's store or creates it with the factory.
		MapViewModelFactory factory = viewModelFactory;
		ViewModelStore viewModelStore = getViewModelStore();
		String canonicalName = PushViewModel.class.getCanonicalName();
		// Local and anonymous classes have no canonical name, so the key below could not be built
		// for them.
		if (canonicalName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		// The key uses ViewModelProvider's default key prefix plus the class name, so this store
		// returns the same PushViewModel instance as a plain get by class would.
		String key = e2.c.b.a.Outlined.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", canonicalName);
		ViewModel model = new ViewModelProvider(viewModelStore, factory).get(key, PushViewModel.class);
		viewModel = (PushViewModel) model;
		// Both observers are bound to the view lifecycle, so they stop receiving updates when the
		// view is destroyed.
		viewModel.pushSettingResult.observe(getViewLifecycleOwner(), new NotificationToggleObserver(this));
		viewModel.pushTokenResult.observe(getViewLifecycleOwner(), new NotificationToggleObserver2(this));
		// The arguments must hold a non-empty "entity_id" list. Missing arguments throw
		// NullPointerException, and an empty list makes get(0) throw.
		channelIds = getArguments().getStringArrayList("entity_id");
		// Only the first id decides the switch's initial state, but every id in the list is sent
		// to subscribe and unsubscribe.
		channel = (SubscribedChannel) this.downloadService.user.getSubscribedChannel(channelIds.get(0));
		if (channel != null) {
			// setChecked runs before the listener is attached, so setting the initial state sends
			// no request.
			notificationSwitch.setChecked(channel.isNewEpisodeNotificationEnabled());
			notificationSwitch.setOnCheckedChangeListener(this);
		} else {
			// Without a subscribed channel the host activity is closed, and the inflated view is
			// still returned.
			this.activity.finish();
		}
		return rootView;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean value) {
		// When offline, a network error is shown and the switch is flipped back to its previous
		// value, so its state keeps matching the server.
		if (!((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
			app.util.AppHelpers.showNetworkErrorSnackbarForContext(getContext(), getView());
			notificationSwitch.setChecked(!value);
		} else if (!ignoreNextChange) {
			// The progress bar appears only when a request is actually sent. For example,
			// switching on calls subscribe with all channel ids.
			progressBar.setVisibility(View.VISIBLE);
			if (value) {
				viewModel.subscribe(channelIds);
			} else {
				viewModel.unsubscribe(channelIds);
			}
		}
		ignoreNextChange = false;
	}
}
