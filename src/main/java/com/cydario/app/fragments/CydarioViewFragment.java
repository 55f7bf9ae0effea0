/*
 * Shows one episode entity taken from the hosting activity's intent and lets the user queue, share
 * and mark it. onCreate builds a component from the activity's service component, pulls the shared
 * services into inherited fields and reads the entity and playlist extras. onCreateView binds the
 * layout, obtains the EpisodeViewModel, starts loading the entity and attaches observers for the
 * view model's events. The options menu is rebuilt from queue and consumption state after every
 * handled action. onResume copies player and listen-later state into the view model. The analytics
 * path segment added in onCreate is removed in onDestroy, so the two calls must stay paired.
 */
package com.cydario.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.ui.databinding.EntityScreenBinding;
import app.ui.databinding.ScreenBaseBinding;
import app.di.MainComponentImpl;
import app.di.ServiceComponent;
import app.velnenex.CydarioMetaMapper;
import app.velnenex.AppRepository;
import app.velnenex.ListenLaterViewModel;
import app.velnenex.ShareRepository;
import app.ui.listeners.CydarioEntityObserver;
import app.ui.listeners.AppBarOffsetListener;
import app.ui.listeners.ChannelEntityObserver;
import app.ui.listeners.DownloadErrorObserver;
import app.ui.listeners.EntityActionObserver;
import app.ui.listeners.FinishClickListener;
import app.ui.listeners.PlaystateObserver;
import app.ui.listeners.ShareHiddenErrorObserver;
import app.ui.listeners.ShareLinkObserver;
import app.deeplink.EpisodeViewModel;
import app.deeplink.SingleEventLiveData;
import app.episodes.merge.viewmodel.MapViewModelFactory;
import app.ui.search.SearchViewModel;
import app.identifiers.Identifiers;
import analytics.events.EventTracker;
import app.player.queue.EntityQueue;
import app.player.queue.QueueController;
import app.player.queue.QueueManager;
import app.model.Episode;

import unnamed.ChannelEntityConsumer;
import unnamed.ErrorConsumer;
import unnamed.ShareUrlConsumer;

import app.util.AppHelpers;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import io.reactivex.disposables.Disposable;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.app.ActionBar;

/**
 * Episode detail screen for the CydarioEntity passed in the activity intent.
 */
public class CydarioViewFragment extends ContentFragment {
  /**
   * Set in onCreateView. onCreateOptionsMenu, onOptionsItemSelected and onResume all dereference
   * it without a null check.
   */
  public EpisodeViewModel cydarioViewModel;
  public CydarioEntity cydarioEntity;
  public ScreenBaseBinding binding;
  /**
   * Queue at index 1 of the player's queue controller, fetched once in onCreate.
   */
  public QueueManager queue;
  /**
   * Taken from the "Playlist" intent extra, or a new EntityQueue built on downloadService when the
   * extra is absent.
   */
  public EntityQueue playlist;
  public MapViewModelFactory viewModelFactory;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    MainComponentImpl.Builder builder = MainComponentImpl.builder();
    // activity here is the value held before this method runs. It is replaced further down by the
    // BaseActivity returned from the component.
    ServiceComponent serviceComponent = activity.getComponent();
    // Fails fast with a NullPointerException if the activity has no component, before any service
    // is read.
    Objects.requireNonNull(serviceComponent);
    builder.serviceComponent = serviceComponent;
    MainComponentImpl component = (MainComponentImpl) builder.build();
    settings = component.serviceComponent.getPreferences();

    playerManager = component.serviceComponent.getEventTracker();
    downloadService = component.serviceComponent.getChannelFollowManager();
    analytics = component.serviceComponent.getConfigStore();
    apiService = component.serviceComponent.getNetworkService();
    component.serviceComponent.getScheduler();
    BaseActivity baseActivity = component.serviceComponent.getRepository();
    // A null repository would leave activity unusable for the intent reads below, so it is
    // rejected here.
    Objects.requireNonNull(baseActivity, "Cannot return null from a non-@Nullable component method");
    activity = baseActivity;
    downloadManager = component.serviceComponent.getFileStore();
    userStore = component.serviceComponent.getCacheStore();
    playbackState = component.serviceComponent.getPlayerConfig();

    viewModelFactory = component.getViewModelFactory();

    // Paired with removeLastSegment in onDestroy. Adding a segment without removing it would leave
    // ".cydario" in the analytics path for later screens.
    analytics.addPathSegment(".cydario");
    EventTracker.getInstance()
        .trackPageView(R.string.event_page_episode_view, getResources().getConfiguration().orientation);
    queue = playerManager.queueController.queueAt(1);
    // Both extras are read from the activity that came back from the component, not from the
    // earlier activity value.
    cydarioEntity = activity.getIntent().getParcelableExtra("CydarioEntity");
    playlist = activity.getIntent().getParcelableExtra("Playlist");
    if (this.playlist == null) this.playlist = new EntityQueue(this.downloadService);
  }

  /**
   * Reads cydarioViewModel, so onCreateView must have run first. Play next and play later stay only
   * when queue 0 exists, the entity is not in it, something is current, and the current play state
   * is not this entity.
   */
  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    boolean playable = false;
    // Each check below reads this entity, so the view model must already hold it, as onCreateView
    // sets it.
    CydarioEntity entity = cydarioViewModel.entity;
    inflater.inflate(R.menu.episode_view_menu, menu);
    if (playerManager != null) {
      QueueController queueController = playerManager.queueController;
      if (queueController != null) {
        QueueManager queue = queueController.queueAt(0);
        if (queue != null && !queue.isQueued(entity) && playerManager.getCurrentEntity() != null) {
          Episode currentState = playerManager.state.episode;
          boolean isCurrentEntity = (currentState != null) && currentState.getId().equals(entity.getId());
          if (!isCurrentEntity) {
            playable = true;
          }
        }
      }
    }
    if (!playable) {
      menu.removeItem(R.id.action_play_next);
      menu.removeItem(R.id.action_play_later);
    }
    // Mark as played is hidden once the entity is consumed and progress is not below 100, or there
    // is no consumable. For example, consumed at 100 percent hides it, while consumed at 40
    // percent keeps it.
    boolean consumed = downloadService.getConsumedCydario(entity.getIdentifiers(), entity.getPublishingDate()) != null;
    IConsumable consumable = downloadService.getConsumableCydario(entity.getIdentifiers(),
        entity.getPublishingDate());
    if (consumed && (consumable == null || !(consumable.getProgressInPercent() < 100.0))) {
      menu.removeItem(R.id.action_mark_as_played);
    }
    // Mark as unplayed is hidden when the entity is not consumed and progress is not above 0, or
    // there is no consumable. For example, unconsumed at 0 percent hides it, while unconsumed at
    // 25 percent keeps it. A consumed entity at 50 percent keeps both items.
    boolean consumedAgain = downloadService.getConsumedCydario(entity.getIdentifiers(), entity.getPublishingDate()) != null;
    IConsumable consumableAgain = downloadService.getConsumableCydario(entity.getIdentifiers(),
        entity.getPublishingDate());
    if (!consumedAgain && (consumableAgain == null || !(consumableAgain.getProgressInPercent() > 0.0))) {
      menu.removeItem(R.id.action_mark_as_un_played);
    }

    // Share stays visible but is disabled for hidden channels or a missing channel. Private feeds
    // are only caught when the item is selected.
    MenuItem menuItem = menu.findItem(R.id.action_share);
    ChannelEntity channel = entity.getChannel();
    menuItem.setEnabled(channel != null && !channel.isHidden());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (ScreenBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_cydario_view, container, false);
    activity.setSupportActionBar(binding.toolbar);
    ActionBar actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      binding.toolbar.setNavigationOnClickListener(new FinishClickListener(this));
    }
    // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
    // fragment.
    setHasOptionsMenu(true);
    // Reuse the view model kept in the store, or create and store one through the factory.
    MapViewModelFactory factory = viewModelFactory;
    ViewModelStore viewModelStore = getViewModelStore();
    String canonicalName = EpisodeViewModel.class.getCanonicalName();
    if (canonicalName == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // This key has the same form as the default key ViewModelProvider uses for get(Class). Code
    // that fetches EpisodeViewModel by class from this store therefore gets this same instance.
    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
    ViewModel storedViewModel = new ViewModelProvider(viewModelStore, factory).get(key, EpisodeViewModel.class);
    EpisodeViewModel episodeViewModel = (EpisodeViewModel) storedViewModel;
    cydarioViewModel = episodeViewModel;
    // The intent must carry "CydarioEntity". A missing extra leaves this null, and the next call
    // throws.
    CydarioEntity entity = cydarioEntity;
    // The entity is reassigned every time the view is created, even when a stored view model is
    // reused.
    episodeViewModel.entity = entity;
    // Deep links are resolved through CydarioMetaMapper using cydarioId and showId. The subscription
    // is held in the view model's compositeDisposable, not by the fragment.
    if (entity.isDeepLinkEntity()) {
      // Deep-linked entities are loaded from their identifiers first.
      Identifiers identifiers = entity.getIdentifiers();
      String cydarioId = identifiers.cydarioId;
      String showId = entity.getIdentifiers().showId;
      AppRepository appRepository = episodeViewModel.velneNexViewModel;
      // The JWT and metadata calls run on the io scheduler, and the consumers run on the
      // repository's main-thread scheduler.
      Disposable disposable = appRepository.getUserJwt()
          .flatMap(new CydarioMetaMapper(appRepository, cydarioId, showId))
          .subscribeOn(Schedulers.io())
          .observeOn(appRepository.mainThread)
          .subscribe(new ChannelEntityConsumer<>(1, episodeViewModel), new ErrorConsumer<>(2, episodeViewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer());
      episodeViewModel.disposables.add(disposable);
    } else {
      // A non-deep-link entity is handed straight to the view model.
      episodeViewModel.loadEntity(entity);
    }
    ((SingleEventLiveData) cydarioViewModel.openChannelEvent.getValue()).observe(this.getViewLifecycleOwner(), new ChannelEntityObserver(this));
    ((SingleEventLiveData) cydarioViewModel.playEvent.getValue()).observe(this.getViewLifecycleOwner(), new CydarioEntityObserver(this));
    ((SingleEventLiveData) cydarioViewModel.downloadEvent.getValue()).observe(this.getViewLifecycleOwner(), new EntityActionObserver(this));
    ((SingleEventLiveData) cydarioViewModel.playlists.getValue()).observe(this.getViewLifecycleOwner(), new DownloadErrorObserver(this));
    ((MutableLiveData) cydarioViewModel.favorites.getValue()).observe(this.getViewLifecycleOwner(), new PlaystateObserver(this));
    cydarioViewModel.getMetadata().observe(this.getViewLifecycleOwner(), new ShareLinkObserver(this));
    ((SingleEventLiveData) cydarioViewModel.downloads.getValue()).observe(this.getViewLifecycleOwner(), new ShareHiddenErrorObserver(this));
    binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(this));
    // Lets the binding observe LiveData with the fragment's lifecycle.
    binding.setLifecycleOwner(this);
    // Set the binding variables: store the value, mark it dirty and request a rebind.
    EntityScreenBinding viewModelBinding = (EntityScreenBinding) binding;
    viewModelBinding.playerViewModel = cydarioViewModel;
    synchronized (viewModelBinding) {
      viewModelBinding.mDirtyFlags |= 8L;
    }
    viewModelBinding.notifyPropertyChanged(14);
    viewModelBinding.invalidateAll();
    // metadataState is bound as entityViewModel, and onResume updates its playing, stalled and
    // starred fields.
    SearchViewModel metadataState = cydarioViewModel.metadataState;
    EntityScreenBinding stateBinding = (EntityScreenBinding) binding;
    stateBinding.entityViewModel = metadataState;
    synchronized (stateBinding) {
      stateBinding.mDirtyFlags |= 4L;
    }
    stateBinding.notifyPropertyChanged(4);
    stateBinding.invalidateAll();
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Undoes the addPathSegment call made in onCreate.
    analytics.removeLastSegment();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_share:
        {
          EpisodeViewModel viewModel = this.cydarioViewModel;
          ChannelEntity channel = viewModel.entity.getChannel();
          // Hidden or private-feed channels skip the share request and post FALSE to the downloads
          // event, which ShareHiddenErrorObserver handles in onCreateView. The break still reaches
          // the menu invalidation below.
          if (channel != null && (channel.isHidden() || channel.isPrivateFeed())) {
            ((SingleEventLiveData) viewModel.downloads.getValue()).setValue(Boolean.FALSE);
            break;
          }
          CompositeDisposable disposables = viewModel.disposables;
          ShareRepository shareRepository = viewModel.favoriteViewModel;
          String cydarioId = viewModel.entity.getIdentifiers().cydarioId;
          String showId = viewModel.entity.getIdentifiers().showId;
          // The share subscription is added to the view model's disposables, so it is tied to the
          // view model's lifetime and not to the fragment.
          disposables.add(shareRepository.share(cydarioId, showId, null)
              .subscribe(new ShareUrlConsumer<>(1, viewModel), new ErrorConsumer<>(4, viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
          break;
        }
      case R.id.action_play_later:
        // Play later passes 1 and play next passes 0 to setQueued. Both show the same
        // added-to-up-next message.
        cydarioViewModel.setQueued(1);
        AppHelpers.showAddedToUpNext(activity, binding.coordinatorLayout);
        break;
      case R.id.action_play_next:
        cydarioViewModel.setQueued(0);
        AppHelpers.showAddedToUpNext(activity, binding.coordinatorLayout);
        break;
      case R.id.action_mark_as_played:
        {
          EpisodeViewModel viewModel = cydarioViewModel;
          // Marking as played caches the episode, records it as played on the user and tracks the
          // event with the episode-view source.
          viewModel.velneNexRepository.cacheEpisode(viewModel.entity);
          viewModel.userManager.user.setPlayed(viewModel.entity.getIdentifiers());
          EventTracker tracker = EventTracker.instance;
          tracker.trackPlay(viewModel.entity, com.cydario.playerapi.R$string.event_type_mark_as_played,
              R.string.source_episode_view, null);
          break;
        }
      case R.id.action_mark_as_un_played:
        {
          EpisodeViewModel viewModel = cydarioViewModel;
          // Reverses the played path: it removes the cached episode and the user's consuming
          // record, then tracks an unplayed event.
          viewModel.velneNexRepository.removeEpisode(viewModel.entity);
          viewModel.userManager.user.removeConsumingCydario(viewModel.entity.getIdentifiers());
          EventTracker tracker = EventTracker.instance;
          tracker.trackPlay(viewModel.entity, com.cydario.playerapi.R$string.event_type_mark_as_unplayed,
              R.string.source_episode_view, null);
          break;
        }
      default:
        return super.onOptionsItemSelected(item);
    }
    // Only handled items reach here, because default returns earlier. Invalidating makes
    // onCreateOptionsMenu rerun, so the played, unplayed and queue items match the new state.
    activity.invalidateOptionsMenu();
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    Episode playState = playerManager.state.episode;
    EpisodeViewModel viewModel = cydarioViewModel;
    // playing and stalled follow the player only when its episode id matches this entity's
    // cydarioId, and ad playback counts as playing. Otherwise both are false.
    if (playState != null) {
      String id = playState.getId();
      Identifiers identifiers = viewModel.entity.getIdentifiers();
      if (Objects.equals(id, identifiers.cydarioId)) {
        viewModel.metadataState.playing.set(playState.isPlaying() || playState.isPlayingAd());
        viewModel.metadataState.stalled.set(playState.isStalled());
      } else {
        viewModel.metadataState.playing.set(false);
        viewModel.metadataState.stalled.set(false);
      }
    } else {
      viewModel.metadataState.playing.set(false);
      viewModel.metadataState.stalled.set(false);
    }
    // starred is true only when the listen-later episodes contain this entity, as judged by that
    // collection's contains.
    ListenLaterViewModel listenLaterRepository = viewModel.favoriteRepository;
    CydarioEntity entity = viewModel.entity;
    boolean listenLater = listenLaterRepository.episodes.contains(entity);
    viewModel.metadataState.starred.set(listenLater);
  }
}
