/*
 * Shows per-channel new-episode notification settings as a list, plus loading, empty and error
 * states. onCreate builds a MainComponentImpl from the activity's service component to get
 * services and the view-model factory. onCreateView then makes the view model, builds the recycler
 * inside NotificationRecyclerView and attaches observers that fill the list or swap layouts into
 * emptyContainer. The modules list is shared with NotificationsListObserver and reapplied when the
 * view is rebuilt. Toggling a channel row sends a follow or unfollow request through the view
 * model's offline repository.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.deeplink.NotificationSettingsViewModel;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.ui.adapter.ModuleAdapter;
import app.ui.callback.ItemActionListener;
import app.ui.databinding.NotificationsBinding;

import com.cydario.app.views.NotificationRecyclerView;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.modules.Module;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import unnamed.ErrorConsumer2;
import unnamed.EmptyResponseConsumer;

public class GlobalNotificationsFragment extends ContentFragment
    implements ItemActionListener, View.OnClickListener {

  public NotificationRecyclerView notificationsList;
  public RelativeLayout emptyContainer;
  public NotificationSettingsViewModel viewModel;
  public NotificationsBinding binding;
  /**
   * The view-model factory set in onCreate and used by ViewModelProvider in onCreateView, so
   * onCreate must run first.
   */
  public MapViewModelFactory fragmentComponent;
  /**
   * Kept across view rebuilds and reapplied in onCreateView. NotificationsListObserver clears and
   * refills this same instance.
   */
  public ArrayList<Module> modules = new ArrayList<>();

  /**
   * Replaces whatever emptyContainer holds with the given layout and makes it visible.
   * removeAllViews keeps state layouts from stacking. If the layout has a try_again view, its
   * clicks come to this fragment.
   */
  public final void showStateLayout(int stateResource) {
    emptyContainer.removeAllViews();
    emptyContainer.setVisibility(View.VISIBLE);
    View rootView =
        LayoutInflater.from(activity).inflate(stateResource, emptyContainer);
    CydarioTextView retryButton = rootView.findViewById(R.id.try_again);
    if (retryButton != null) retryButton.setOnClickListener(this);
  }

  /**
   * Only true shows the loading layout; false does nothing. Hiding it is left to other code, such
   * as NotificationsListObserver setting the container to GONE.
   */
  public final void showLoading(boolean loading) {
    if (loading) {
      showStateLayout(R.layout.loading_list);
    }
  }

  /**
   * Only try_again is handled: it shows the loading layout, then refetches subscriptions.
   */
  @Override public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.try_again) {
      showLoading(true);
      viewModel.fetchSubscriptions();
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // requireNonNull fails fast if the activity has no service component to build from.
    MainComponentImpl.Builder builder = MainComponentImpl.builder();
    ServiceComponent serviceComponent = activity.getComponent();
    Objects.requireNonNull(serviceComponent);
    builder.serviceComponent = serviceComponent;
    MainComponentImpl component = (MainComponentImpl) builder.build();
    downloadManager = component.serviceComponent.getFileStore();
    apiService = component.serviceComponent.getNetworkService();
    component.serviceComponent.getEventTracker();
    // The component's repository result replaces the fragment's activity field. A null result
    // throws with the given message.
    BaseActivity baseActivity = component.serviceComponent.getRepository();
    Objects.requireNonNull(baseActivity, "Cannot return null from a non-@Nullable component method");
    activity = baseActivity;
    fragmentComponent = component.getViewModelFactory();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_notifications_settings,
        container, false);

    // Scoped to this fragment, so the same view model is returned across view rebuilds while the
    // fragment lives.
    viewModel = new ViewModelProvider(this, fragmentComponent).get(
        NotificationSettingsViewModel.class);
    binding.setLifecycleOwner(this);
    binding.setViewModel(viewModel);
    notificationsList = binding.recyclerView;
    emptyContainer = binding.container;
    // Builds the list inside the notification view: recycler, layout manager and adapter.
    notificationsList.recyclerView = new RecyclerView(notificationsList.getContext(), null);
    LinearLayoutManager layoutManager =
        notificationsList.layoutManager = new LinearLayoutManager(notificationsList.getContext());
    notificationsList.recyclerView.setLayoutManager(layoutManager);
    ModuleAdapter adapter = new ModuleAdapter(notificationsList.getContext(), this, this, null,
        notificationsList.recyclerView);
    // The adapter is kept on the list for later setModules calls, set on the recycler, and the
    // recycler is then added as a child of the notification view.
    notificationsList.adapter = adapter;
    notificationsList.recyclerView.setAdapter(adapter);
    notificationsList.addView(notificationsList.recyclerView);
    // Observers use the view lifecycle owner, so they stop with the view and are not doubled when
    // it is recreated.
    viewModel.getModules().observe(getViewLifecycleOwner(), new NotificationsListObserver(this));
    viewModel.getNotificationUpdateEvent().observe(getViewLifecycleOwner(), new OfflineFlagObserver(this));
    viewModel.getErrorState().observe(getViewLifecycleOwner(), new NetworkStateObserver(this));
    viewModel.isLoading().observe(getViewLifecycleOwner(), new ProgressObserver(this));
    // A fetch starts only when push is enabled for the user and new-episode push is enabled on
    // this device. The progress flag is set first, so the next showLoading call shows the loading
    // layout.
    if (playbackState.isPushEnabledForUser(activity)) {

      if(viewModel.getUserManager().user.isNewEpisodePushEnableForThisDevice()){
        viewModel.getProgressEvent().set(true);
        viewModel.fetchSubscriptions();

      }
    }
    // Without a fetch, the current progress value decides, and false leaves emptyContainer as it
    // is.
    showLoading(viewModel.getProgressEvent().get());
    // Modules kept from an earlier view are applied at once, so a rebuilt view shows the list
    // without waiting for a new emission.
    if (modules != null && modules.size() > 0) {
      notificationsList.adapter.setModules(modules);
      notificationsList.adapter.notifyDataSetChanged();
    }
    // Keeps this instance, and with it the modules field, across configuration changes.
    setRetainInstance(true);
    return binding.getRoot();
  }

  @Override public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // The position and pixel offset are saved under the keys read back in onViewStateRestored.
    outState.putInt("position", notificationsList.getScrollPosition());
    outState.putInt("offset", notificationsList.getScrollOffset());
  }

  @Override public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // Scroll is restored only when state was saved. A missing key reads as 0, which scrolls to the
    // top.
    if (savedInstanceState != null) {
      notificationsList.layoutManager.scrollToPositionWithOffset(savedInstanceState.getInt("position"),
          savedInstanceState.getInt("offset"));
    }
  }

  /**
   * The row has already set the channel to its switch's new value: a switch turned off disables
   * the channel's notifications, one turned on enables them. The request carries a one-element
   * list with the channel id. Both consumers receive 2 on the disable path and 1 on the enable path
   * (kind 1 applies the new value, kind 2 writes its opposite).
   */
  @Override public void onEntitySelected(Entity entity, View view) {
    // The cast requires rows sent here to be ChannelEntity; any other Entity throws
    // ClassCastException.
    ChannelEntity channelEntity = (ChannelEntity) entity;
    if (!channelEntity.isNewEpisodeNotificationEnabled()) {
      NotificationSettingsViewModel model = this.viewModel;
      // A mutable copy holding the single id. The same instance goes to the request and to both
      // consumers.
      ArrayList list = new ArrayList(Collections.singletonList(channelEntity.getId()));
      // The subscription joins the view model's disposables, so it is cancelled along with them.
      model.getDisposables().add(model.getOfflineRepository().unfollowChannels(list)
          .subscribe(new EmptyResponseConsumer<>(2, model, list), new ErrorConsumer2<>(2, model, list)));
    } else {
      NotificationSettingsViewModel model = this.viewModel;
      ArrayList list = new ArrayList(Collections.singletonList(channelEntity.getId()));
      model.getDisposables().add(model.getOfflineRepository().followChannels(list)
          .subscribe(new EmptyResponseConsumer<>(1, model, list), new ErrorConsumer2<>(1, model, list)));
    }
  }
}
