/*
 * Keeps the episode that menu actions apply to. It exposes one-shot events for downloads, played
 * state, titles, opening a channel and queue additions, plus selectedEntity for views. Playback,
 * follow, download and cache services come from the constructor. Two queues are taken from the
 * player's queue controller at indices 0 and 1. onCleared clears the composite of subscriptions.
 */
package app.deeplink;

import android.app.Application;

import app.download3.DownloadControl;
import app.velnenex.EpisodeCacheRepository;
import app.velnenex.ShareRepository;
import app.playback.PlaybackManager;
import app.player.queue.QueueManager;
import app.user.session.ChannelFollowManager;
import com.cydario.app.base.CydarioApplication;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public final class VelneNexViewModel extends AndroidViewModel {
  /**
   * Null until setEntity is first called.
   */
  public CydarioEntity entity;
  public final ShareRepository shareRepository;
  public final QueueManager queue;
  public final PlaybackManager playerManager;
  public final QueueManager queueCache;
  public final SingleEventLiveData<Boolean> downloadToggled;
  public final SingleEventLiveData<Boolean> playedStateChanged;
  public final SingleEventLiveData<String> entityTitle;
  public final SingleEventLiveData<ChannelEntity> openChannel;
  public final MutableLiveData<CydarioEntity> selectedEntity;
  public final SingleEventLiveData<Boolean> addedToQueue;
  public final ChannelFollowManager followManager;
  public final DownloadControl downloadControl;
  public final EpisodeCacheRepository episodeCache;
  public final CompositeDisposable disposables;

  /**
   * clear() ends the current subscriptions and leaves the composite usable.
   */
  @Override public void onCleared() { this.disposables.clear(); }

  /**
   * The episode the menu acts on: kept for the actions and published for the views that show it.
   */
  public final void setEntity(CydarioEntity entity) {
    this.entity = entity;
    // setValue must run on the main thread, and observers see the same object stored in entity.
    this.selectedEntity.setValue(entity);
  }

  public VelneNexViewModel(Application application, PlaybackManager playerApi, ChannelFollowManager userManager,
      DownloadControl downloadManager, EpisodeCacheRepository velneNexRepository) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    // Any null dependency throws before fields are assigned.
    Intrinsics.checkNotNullParameter(playerApi, "playerApi");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
    Intrinsics.checkNotNullParameter(velneNexRepository, "velneNexRepository");
    this.playerManager = playerApi;
    this.followManager = userManager;
    this.downloadControl = downloadManager;
    this.episodeCache = velneNexRepository;
    // application must be an CydarioApplication, or this cast throws ClassCastException while the
    // view model is being built.
    this.shareRepository = new ShareRepository((CydarioApplication)application);
    // The queue at index 0 backs queue and the one at index 1 backs queueCache.
    this.queue = playerApi.queueController.queueAt(0);
    this.queueCache = playerApi.queueController.queueAt(1);
    this.downloadToggled = new SingleEventLiveData<>();
    this.playedStateChanged = new SingleEventLiveData<>();
    this.entityTitle = new SingleEventLiveData<>();
    this.openChannel = new SingleEventLiveData<>();
    this.selectedEntity = new MutableLiveData<>();
    this.addedToQueue = new SingleEventLiveData<>();
    // The composite is created here rather than where it is declared, so it exists only once the
    // constructor finishes.
    this.disposables = new CompositeDisposable();
  }
}
