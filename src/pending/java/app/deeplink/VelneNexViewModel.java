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

/**
 * Holds the episode menu state as separate live fields. selectedEntity is the only one that is not
 * a SingleEventLiveData.
 */
public final class VelneNexViewModel extends d2.p.a {
  public CydarioEntity currentEntity;
  public final ShareRepository repository;
  public final QueueManager primaryPlayer;
  public final PlaybackManager playerApi;
  public final QueueManager secondaryPlayer;
  public final SingleEventLiveData<Boolean> isDownloading;
  public final SingleEventLiveData<Boolean> isPlaying;
  public final SingleEventLiveData<String> entityTitle;
  public final SingleEventLiveData<ChannelEntity> channel;
  public final d2.p.t<CydarioEntity> selectedEntity;
  public final SingleEventLiveData<Boolean> isQueued;
  public final ChannelFollowManager userManager;
  public final DownloadControl downloadManager;
  public final EpisodeCacheRepository velneNexRepository;
  public final g2.b.v.b disposables;

  @Override public void b() { this.disposables.d(); }

  public VelneNexViewModel(Application application, PlaybackManager playerApi, ChannelFollowManager userManager,
      DownloadControl downloadManager, EpisodeCacheRepository velneNexRepository) {
    super(application);
    i2.n.b.e.e(application, "application");
    i2.n.b.e.e(playerApi, "playerApi");
    i2.n.b.e.e(userManager, "userManager");
    i2.n.b.e.e(downloadManager, "downloadManager");
    i2.n.b.e.e(velneNexRepository, "velneNexRepository");
    this.playerApi = playerApi;
    this.userManager = userManager;
    this.downloadManager = downloadManager;
    this.velneNexRepository = velneNexRepository;
    // application must be an CydarioApplication, or this cast throws ClassCastException while the
    // view model is being built.
    this.repository = new ShareRepository((CydarioApplication)application);
    // Queues 0 and 1 are looked up once here and the references kept. They are not fetched again
    // later.
    this.primaryPlayer = playerApi.queueController.queueAt(0);
    this.secondaryPlayer = playerApi.queueController.queueAt(1);
    this.isDownloading = new SingleEventLiveData<>();
    this.isPlaying = new SingleEventLiveData<>();
    this.entityTitle = new SingleEventLiveData<>();
    this.channel = new SingleEventLiveData<>();
    this.selectedEntity = new d2.p.t<>();
    this.isQueued = new SingleEventLiveData<>();
    this.disposables = new g2.b.v.b();
  }
}
