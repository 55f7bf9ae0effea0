/*
 * A base fragment for content screens. It takes its dependencies from the hosting activity's
 * component and passes list, module, player and download actions on to a host object. onCreate
 * must run before any action method, since it fills host and the services. onDestroy disposes
 * subscriptions, unregisters the collected user observers and drops several references. The action
 * methods add no logic of their own, except onEntitySelected, which sends a selection down the
 * options path.
 */
package app.home.content;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cydario.app.CydarioActivity;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.interfaces.user.IObserveUser;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.playerapi.modules.Module;
import com.cydario.playerapi.repositories.error.DownloadError;

import app.cache.ContentCache;
import app.di.AppComponentImpl;
import app.di.ServiceComponent;
import app.experiments.ExperimentManager;
import app.playback.PlaybackManager;
import collection.ContentItemBase;
import app.mediasession.PathBuilder;
import app.privacy.PrivacyPolicyRepository;
import app.player.queue.EntityQueue;
import app.ui.callback.ItemActionListener;
import app.download3.DownloadControl;
import app.user.session.ChannelFollowManager;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Objects;

public class ContentFragment extends Fragment implements ItemActionListener, ContentListener {

  /**
   * The target of each forwarded action. onCreate fills it from the component's useCaseFactory,
   * not from getActivity(), so it can be a different object from activity.
   */
  public BaseActivity host;

  /**
   * The activity this fragment is attached to, set in onCreate.
   */
  public BaseActivity activity;

  // Other dependencies.
  public DownloadControl settings;
  public AppApiNetworkService apiService;
  public ChannelFollowManager downloadService;
  public ContentCache downloadManager;
  public PlaybackManager playerManager;
  public PathBuilder analytics;

  public PrivacyPolicyRepository userStore;

  public ExperimentManager playbackState;
  /**
   * onDestroy unregisters each entry from downloadService.user and then clears the list. An
   * observer registered there must also be added here to be removed.
   */
  public ArrayList<IObserveUser> observers = new ArrayList<>();

  /**
   * The last value passed to setUserVisibleHint; false until the first call.
   */
  public boolean visibleToUser;

  /**
   * Disposed in onDestroy; a disposed CompositeDisposable disposes at once anything added to it
   * afterward.
   */
  public CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The fragment is attached by onCreate, so getActivity() returns the activity. A host activity
    // that is not a BaseActivity throws ClassCastException here.
    activity = (BaseActivity) getActivity();
    ServiceComponent fragmentComponent = ((BaseActivity) getActivity()).getComponent();
    // requireNonNull turns a null from the component into a NullPointerException with this
    // message. The network service, content cache and experiment manager get the same check; the
    // other getters are stored as returned.
    settings = Objects.requireNonNull(((AppComponentImpl) fragmentComponent.appComponent).getDownloadControl(),
        "Cannot return null from a non-@Nullable component method");
    playerManager = ((AppComponentImpl) fragmentComponent.appComponent).getPlaybackManager();
    downloadService = ((AppComponentImpl) fragmentComponent.appComponent).getChannelFollowManager();
    analytics = ((AppComponentImpl) fragmentComponent.appComponent).getPathBuilder();
    apiService = Objects.requireNonNull(((AppComponentImpl) fragmentComponent.appComponent).getNetworkService(),
        "Cannot return null from a non-@Nullable component method");
    host = fragmentComponent.useCaseFactory.get();
    downloadManager = Objects.requireNonNull(
        ((AppComponentImpl) fragmentComponent.appComponent).contentCacheProvider.get(),
        "Cannot return null from a non-@Nullable component method");
    userStore = ((AppComponentImpl) fragmentComponent.appComponent).getPrivacyPolicyRepository();
    playbackState = Objects.requireNonNull(((AppComponentImpl) fragmentComponent.appComponent).getExperimentManager(),
        "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Runs after onCreate, so host is already set when it is tested.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Only an CydarioActivity host has an app bar to expand; other hosts skip this step.
    if (host instanceof CydarioActivity) {
      ((CydarioActivity) host).getAppbarLayout().setExpanded(true);
    }
  }

  @Override
  public void onModuleChanged(Module module) {
    host.onModuleChanged(module);
  }

  @Override public void onModuleSelected(ContentItemBase item) {
    host.onModuleSelected(item);
  }

  @Override public void onEntityClick(
      CydarioEntity entity,
      EntityQueue entityQueue,
      View view) {
    host.onEntityClick(entity, entityQueue, view);
  }

  @Override public void onEntitySelected(Entity entity, View view) {
    // Selections reuse the options path with no queue, so the host receives a null EntityQueue.
    onEntityOptionsClicked(entity, view, null);
  }

  @Override
  public void onEntityPlayPauseClicked(CydarioEntity entity, View view) {
    host.onEntityPlayPauseClicked(entity, view);
  }

  @Override
  public void onEntityOptionsClicked(Entity entity, View view, EntityQueue queue) {
    host.onEntityOptionsClicked(entity, view, queue);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    this.visibleToUser = isVisibleToUser;
  }

  /**
   * Order matters: subscriptions are disposed and observers unregistered while downloadService is
   * still set. Afterward playerManager, downloadService and settings are null, so nothing may use
   * them after this call.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    disposables.dispose();
    for (int i = 0; i < observers.size(); i++) {
      downloadService.user.unregisterObserver(observers.get(i));
    }
    observers.clear();
    playerManager = null;
    downloadService = null;
    settings = null;
  }

  @Override
  public void openPlayer(CydarioEntity entity) {
    host.openPlayer(entity);
  }

  @Override
  public void onDownloadError(CydarioEntity entity, DownloadError error) {
    host.onDownloadError(entity, error);
  }
}
