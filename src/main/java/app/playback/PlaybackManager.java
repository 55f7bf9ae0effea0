/*
 * Coordinates what plays. playWithMetadata starts a new episode only when its id differs from the
 * loaded one: it unloads the old episode, queues the new entity and subscribes a pipeline that
 * waits for the first true autoplay value, fetches the stitched episode through EpisodeMapper,
 * then either starts it with PlaybackStarter or reports the failure with PlaybackErrorHandler.
 * retryCurrent and reloadEpisode fetch the loaded episode again and hand it over through
 * EpisodeReloader. Both paths clear the shared disposables before adding their own subscription,
 * so only the latest fetch delivers. The state hub is shared with episodes, handlers and
 * listeners.
 */
package app.playback;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cydario.base.interfaces.user.IUser;
import com.cydario.data.database.EntityDatabase;
import com.cydario.data.database.dao.DownloadItemDao;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.DownloadItem;
import com.cydario.playerapi.R$string;
import com.cydario.playerapi.database.CydarioAppDatabase;
import com.cydario.playerapi.player.StitchedEpisode;

import app.identifiers.Identifiers;
import app.model.Episode;
import analytics.events.EventTracker;
import app.playback.audio.AudioFocusHandler;
import app.download.EpisodeStateHub;
import app.mediasession.CastManager;
import app.mediasession.ListenerHub;
import app.player.queue.QueueController;
import app.download.stats.StitchedEpisodeRepository;
import app.cast.audio.SharedPrefsStore;
import app.core.player.media.download.DownloadStatsStore;
import app.user.session.ChannelFollowManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable;
import io.reactivex.internal.operators.observable.ObservableElementAtSingle;
import io.reactivex.subjects.BehaviorSubject;

public class PlaybackManager {
  /**
   * Shared hub holding the current entity and episode; it is passed to each started episode and
   * read by the error handler.
   */
  public EpisodeStateHub state = new EpisodeStateHub();
  /**
   * Set on every play request and cleared by PlaybackStarter or PlaybackErrorHandler once the
   * fetch ends.
   */
  public String currentEpisodeId;
  public StitchedEpisodeRepository repository;
  public DownloadItemDao downloadDao;
  public AudioFocusHandler docMediaScopedAccess;
  public DownloadStatsStore analyticsHelper;
  public Handler handler;
  public ListenerHub listenerHub;
  public QueueController queueController;
  /**
   * Each play or reload clears this before adding its one subscription, so an earlier pending
   * fetch is disposed and its callbacks no longer run.
   */
  public CompositeDisposable disposables;
  /**
   * A BehaviorSubject replays its latest value, so a pipeline subscribed after setAutoplay(true)
   * proceeds at once instead of waiting.
   */
  public BehaviorSubject<Boolean> autoplayRelay = BehaviorSubject.create();
  public IUser user;

  public PlaybackManager(Context context, ChannelFollowManager channelFollowManager,
                         EntityDatabase entityDatabase, CydarioAppDatabase appDatabase,
                         StitchedEpisodeRepository repository) {
    this.user = channelFollowManager.user;
    this.repository = repository;

    // Binds to the looper of the constructing thread, so the manager must be created on a thread
    // that has one.
    handler = new Handler(Looper.myLooper());
    listenerHub = new ListenerHub(this);
    docMediaScopedAccess = new AudioFocusHandler(context, this);
    queueController = new QueueController(this, handler, entityDatabase, appDatabase);
    downloadDao = entityDatabase.downloadItemDao();
    analyticsHelper = new DownloadStatsStore();
    disposables = new CompositeDisposable();
  }

  public CydarioEntity getCurrentEntity() {
    // TextUtils.isEmpty treats both null and "" as empty, and in either case the method returns
    // null instead of the hub's entity.
    String episodeId = state.entity.getIdentifiers().episodeId;
    return TextUtils.isEmpty(episodeId) ? null : state.entity;
  }

  public void play(CydarioEntity cydarioEntity) {
    // Uses the entity's own metadata and always auto-loads.
    playWithMetadata(cydarioEntity, cydarioEntity.getPlayMetadata(), true);
  }

  public void playWithMetadata(CydarioEntity cydarioEntity, Bundle metadata, boolean autoLoad) {
    String episodeId = cydarioEntity.getIdentifiers().episodeId;
    // Recorded even when the id matches the loaded episode and nothing else happens below.
    currentEpisodeId = cydarioEntity.getIdentifiers().episodeId;
    StitchedEpisode stitchedEpisode = state.episode;
    // A repeated request for the loaded episode id does nothing more. Any other id, or no loaded
    // episode, starts the full flow.
    if (stitchedEpisode == null || !episodeId.equals(stitchedEpisode.getId())) {
      CydarioEntity copy = new CydarioEntity(cydarioEntity);
      if (stitchedEpisode != null) {
        // Raised only when an existing episode is replaced, not on the first play.
        queueController.pending = true;
        stitchedEpisode.unload();
      }
      DownloadStatsStore downloadStatsStore = analyticsHelper;
      String showId = copy.getIdentifiers().showId;
      ((SharedPrefsStore) downloadStatsStore.store).putInt(showId, 0);
      copy.setPlayMetadata(metadata);
      // True only with metadata whose play_source is "play-queue"; null metadata or any other
      // source gives false.
      boolean fromQueue = metadata != null && "play-queue".equals(metadata.getString("play_source"));
      queueController.playEntity(copy, fromQueue);
      boolean cast = CastManager.instance.isCastConnected();
      boolean deepLink = copy.isDeepLinkEntity();
      // Disposes any earlier fetch pipeline so its starter or error handler cannot fire for a
      // superseded entity.
      disposables.clear();

      // Waits for the first true value before the episode is fetched.
      Observable<Boolean> flowable = autoplayRelay.filter(Boolean::booleanValue);
      // Takes element 0 of the true-only stream as a Single, so the fetch runs once even if true
      // is pushed again later.
      ObservableElementAtSingle singleToFlowable = new ObservableElementAtSingle<>(flowable, 0L, null);

      // The Cast state fills the mapper's forceRemote slot.
      EpisodeMapper flatMapped = new EpisodeMapper(this, copy, cast, deepLink);

      SingleFlatMapObservable flatMappedSingle = new SingleFlatMapObservable<>(singleToFlowable, flatMapped);
      // The starter receives deepLink as its flag for re-emitting the entity; the error handler
      // receives the copy.
      Disposable disposable = flatMappedSingle.subscribe(
          new PlaybackStarter(this, deepLink, autoLoad),
          new PlaybackErrorHandler(this, copy),
          Functions.EMPTY_ACTION, Functions.emptyConsumer());
      disposables.add(disposable);

      // Emitted right after subscribing, whether or not the fetch has already happened.
      state.emitEntity(copy);

      EventTracker tracker = EventTracker.getInstance();
      int eventType = R$string.event_type_play_episode;
      // Kotlin's last() throws on an empty list, so the tracker's path must hold at least one
      // segment here.
      String screen = kotlin.collections.CollectionsKt.last(tracker.preferences.segments);
      String screenPath = tracker.preferences.getPath();
      int source;
      // For example, screen ".channel" with path ".lists.following.channel" gives source_my_shows,
      // while the same screen under ".home.channel" gives source_show_view; any unlisted screen
      // falls back to source_app.
      switch (screen) {
        case ".lists.following":
          source = R$string.source_my_shows;
          break;
        case ".channel":
        case ".channel.episodes":
          source = screenPath.endsWith(".lists.following.channel.episodes")
              || screenPath.endsWith(".lists.following.channel")
              ? R$string.source_my_shows
              : R$string.source_show_view;
          break;
        case ".lists.download":
          source = R$string.source_downloads;
          break;
        case ".myacast":
          source = R$string.source_feed;
          break;
        case ".lists.favorites":
          source = R$string.source_starred;
          break;
        case ".cydario":
          source = R$string.source_episode_view;
          break;
        case ".lists.continue":
          source = R$string.source_continue;
          break;
        default:
          source = R$string.source_app;
          break;
      }
      tracker.trackPlay(copy, eventType, source, null);
    }
  }

  /**
   * Acts only when an episode is loaded.
   */
  public void retryCurrent() {
    StitchedEpisode stitchedEpisode = state.episode;
    if (stitchedEpisode != null) {
      boolean castConnected = CastManager.instance.isCastConnected();
      // Only exceptions thrown while setting up the reload land here; errors from the fetch itself
      // go to EpisodeErrorHandler. On such an exception the matching download item, if any, is set
      // to status 3 and the episode is put into its error state.
      try {
        reloadEpisode(stitchedEpisode, castConnected);
      } catch (Exception e) {
        DownloadItem findDownloadItem = downloadDao.findDownloadItem(stitchedEpisode.getId(),
            stitchedEpisode.getChannelId());
        if (findDownloadItem != null) {
          downloadDao.updateStatus(findDownloadItem.getId(), findDownloadItem.getShowId(), 3);
        }
        stitchedEpisode.error();
      }
    }
  }

  public final void reloadEpisode(StitchedEpisode stitchedEpisode, boolean castConnected) {
    // Read before resetEpisode so it reflects playback as it was; it becomes EpisodeReloader's
    // keepPosition.
    boolean isPlaying = stitchedEpisode.isPlaying();
    stitchedEpisode.resetEpisode();
    disposables.clear();
    CompositeDisposable compositeDisposable = this.disposables;
    StitchedEpisodeRepository stitchedEpisodeRepository = this.repository;
    CydarioEntity entity = stitchedEpisode.getEntity();
    // Passes the inverse of the Cast state, as EpisodeMapper does for a new play.
    Disposable disposable = stitchedEpisodeRepository.fetchEpisode(entity, !castConnected, false)
        .subscribe(new EpisodeReloader(stitchedEpisode, isPlaying),
            new EpisodeErrorHandler(stitchedEpisode), Functions.EMPTY_ACTION, Functions.emptyConsumer());
    compositeDisposable.add(disposable);
  }

  public void updateEntity(CydarioEntity entity, boolean emit) {
    // The hub stores a new instance built from the argument and emits that same instance only when
    // emit is true.
    CydarioEntity updActivity = new CydarioEntity(entity);
    state.entity = updActivity;
    if (emit) {
      state.emitEntity(updActivity);
    }
  }

  public void setAutoplay(boolean shouldAutoplay) {
    // Only true releases a play pipeline waiting on the relay; false is stored but starts nothing.
    autoplayRelay.onNext(Boolean.valueOf(shouldAutoplay));
  }

  public void unloadMatching(Identifiers identifiers) {
    Episode episode = state.episode;
    // Matches by Identifiers.equals, that is, by episode id and show id; nothing is unloaded when
    // no episode is loaded or the ids differ.
    if (episode != null && episode.getIdentifiers().equals(identifiers)) {
      episode.unload();
    }
  }

}
