/*
 * Drives playback of one episode. It reads an EpisodeModel into fields and a list of blings, then
 * coordinates those blings, the ad manager and the progress manager through one bit-field
 * playstate. initWithEpisodeModel must run before load, which wires this object as tick, progress
 * and ad listener and loads every bling; unload undoes that wiring. Bling and ad state changes
 * arrive as callbacks and are turned into playstate bits by setPlaystate, which passes each change
 * to every bling and to playstate listeners. Progress goes from the progress manager's tick
 * through onProgressWillMutate to the dispatcher's listeners, including this object's
 * onProgressMutated, which updates blings and the timer interval.
 */
package com.cydario.player;

import com.cydario.base.Identifiers;
import com.cydario.base.json.ConnectivityChecker;
import com.cydario.base.text.StringUtils;
import com.cydario.base.interfaces.model.Chapter;
import com.cydario.base.interfaces.model.EpisodeModel;
import com.cydario.base.interfaces.model.FetchCallback;
import com.cydario.base.interfaces.model.ModelArray;
import com.cydario.base.interfaces.user.IConsumable;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.base.interfaces.user.PlayType;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.player.ads.AdBreakItem;
import com.cydario.player.ads.AdItem;
import com.cydario.player.blings.Bling;
import com.cydario.player.blings.BlingOblenoAd;
import com.cydario.player.blings.BlingOblenoSponsor;
import com.cydario.player.blings.BlingAdtechAd;
import com.cydario.player.blings.BlingAdtechSponsor;
import com.cydario.player.blings.BlingAudio;
import com.cydario.player.blings.BlingImage;
import com.cydario.player.blings.BlingIntro;
import com.cydario.player.blings.BlingLink;
import com.cydario.player.blings.BlingYoutube;
import com.cydario.player.api.CydarioApi;
import com.cydario.player.api.AdBreak;
import com.cydario.player.api.AdObserver;
import com.cydario.player.api.Bling2;
import com.cydario.player.api.BlingObserver;
import com.cydario.player.api.DynamicAudioBling;
import com.cydario.player.api.PlayerObserver;
import com.cydario.player.api.ProgressBling;
import com.cydario.player.api.ProgressObserver;
import com.cydario.player.managers.AdManager;
import com.cydario.player.managers.ProgressManager;
import com.cydario.player.observers.ObserverHub;
import com.cydario.player.observers.ProgressDispatcher;
import com.cydario.player.requests.EpisodeFetcher;

import java.util.ArrayList;

/**
 * Implements the player API and also listens to its own hub, the ad manager, its blings and the
 * progress manager, so most state changes come back in through these callback methods.
 */
public class Cydario implements CydarioApi,
    PlayerObserver.ChaptersListener,
    PlayerObserver.BlingRemovedListener,
    AdObserver.AdBreakListener,
    AdObserver.AdPlaystateListener,
    BlingObserver.BlingPlaystateListener,
    BlingObserver.AudioDurationListener,
    ProgressObserver.ProgressListener,
    ProgressManager.ProgressTickListener {

  /**
   * Every bling of the episode, in the order added; load and seek walk it backwards, most other
   * loops forwards. Entries are cast to Bling in many places, so each element must be a Bling.
   */
  protected ArrayList<Bling2> blings;
  /**
   * Hub handed to every bling through initBeforeLoad; it holds the listener lists that unload and
   * unregisterObserver empty.
   */
  protected ObserverHub cydarioObserver;

  private String id;
  private IUser user;
  private ChannelEntity channel;
  private EpisodeModel model;
  private String name;
  private String description;
  private String image;
  private String url;
  /**
   * Current position, in the same units as duration and bling start and end; load overwrites it
   * from the user's stored consumable when there is one.
   */
  private double progress;
  private boolean fromQueue;
  /**
   * Bit field read by the is-methods: 1 loaded, 2 ready, 4 playing, 8 stalled, 0x10 showing ad,
   * 0x20 playing ad, 0x80 showing sponsor. It changes through setPlaystateSilently, except for
   * direct resets to 0 in initWithEpisodeModel and unload.
   */
  private int playstate;
  /**
   * Set by load or reloadEpisode and used once by checkAutoPlay, which clears it after calling
   * play.
   */
  private boolean autoPlay;
  private String publishingDate;
  private ArrayList<Chapter> chapters;
  /**
   * Progress-capable blings that are currently playing; registerProgressBling inserts at index 0,
   * so get(0) in onProgressWillMutate is the one registered most recently.
   */
  private ArrayList<ProgressBling> blingsThatCanReportProgress;
  /**
   * Wall-clock millis of the last progress notification; a value of 0 makes the next throttle
   * check pass.
   */
  private long lastReportedProgressTime;
  /**
   * Largest end among ProgressBling entries, or -1 when initWithEpisodeModel finds none;
   * recomputed starting from 0 when audio durations change.
   */
  private double duration;
  private Identifiers identifiers;

  private float playbackSpeed = 1.0f;
  private ProgressManager progressManager;
  private AdManager adManager;

  public Cydario(IUser user, ProgressManager progressManager, AdManager adManager) {
    this.user = user;
    this.progressManager = progressManager;
    this.adManager = adManager;
    cydarioObserver = new ObserverHub();
  }

  /**
   * Replaces all per-episode state from the model. reloadEpisode calls it again on an existing
   * instance, so every collection is recreated here rather than in the constructor.
   */
  public void initWithEpisodeModel(EpisodeModel model) {
    this.model = model;
    id = model.getString("id");
    name = model.getString("name", "N/A");
    description = model.getString("description", "N/A");
    image = model.getString("image", "");
    publishingDate = model.getString("publishingDate", "");
    progress = model.getDouble("progress");
    url = model.getString("url");
    fromQueue = model.getBoolean("fromQueue");
    // The channel is optional; without one the field keeps its previous value (null on a new
    // instance), and the channel getters fall back to defaults.
    final EpisodeModel channelModel = model.getEpisodeModel("channel");
    if (channelModel != null) {
      channel = new ChannelEntity(channelModel);
    }
    // Reset directly, bypassing setPlaystate, so neither listeners nor blings hear about this
    // reset.
    playstate = 0;
    blings = new ArrayList<Bling2>();
    lastReportedProgressTime = 0;
    blingsThatCanReportProgress = new ArrayList<ProgressBling>();
    autoPlay = false;

    // Blings are built through addBling, which drops unknown types and models that fail
    // validation, so the list may hold fewer entries than the array.
    final ModelArray blingModels = model.getModelArray("blings");
    if (blingModels != null) {
      final int length = blingModels.size();
      for (int i = 0; i < length; i++) {
        final EpisodeModel blingModel = blingModels.get(i);
        addBling(blingModel);
      }
    }

    // Duration is the largest end over ProgressBling entries; for example, ends 120 and 300 give
    // 300. With no such bling it stays -1.
    duration = -1;
    final int blingsSize = blings.size();
    for (int i = 0; i < blingsSize; i++) {
      final Bling2 bling = blings.get(i);
      if (bling instanceof ProgressBling) {
        if (bling.getEnd() > duration) {
          duration = bling.getEnd();
        }
      }
    }

    // Built after the channel is read, so getChannelId already returns the channel's id here.
    identifiers = new Identifiers(id, getChannelId());
  }

  public EpisodeModel getModel() {
    return model;
  }

  @Override
  public void load(final boolean autoPlay) {
    this.autoPlay = autoPlay;
    setPlaystate(1);

    // A stored consumable for these identifiers takes precedence over the model's progress value.
    final IConsumable consumable = user.getConsumableCydario(identifiers);
    if (consumable != null) {
      progress = consumable.getProgress();
    }

    // reset runs first so that it does not wipe the fields set right after it.
    progressManager.reset();
    progressManager.duration = duration;
    progressManager.tickListener = this;
    progressManager.progressDispatcher.addListener(this, false);
    progressManager.initialProgress = progress;
    progressManager.progress = progress;
    progressManager.timer.setProgress(progress);

    // Registers this object on its own hub and with the ad manager, then attaches to the manager;
    // unload reverses the attach with detach.
    cydarioObserver.addObserver(this);
    adManager.addObserver(this);
    adManager.attach(this);
    final int blingsSize = blings.size();
    for (int i = blingsSize - 1; i >= 0; i--) {
      ((Bling) blings.get(i)).load(user);
    }

    // Audio blings receive the start position only after the whole list has been loaded.
    for (int i = 0; i < blings.size(); i++) {
      final Bling bling = (Bling) blings.get(i);
      if ("BlingAudio".equals(bling.getType())) {
        ((BlingAudio) bling).setInitialProgress(progress);
      }
    }
  }

  /**
   * Does nothing unless loaded. A downloaded episode is torn down and rebuilt, from the given
   * model if there is one and otherwise from a fresh fetch. Any other episode keeps its blings,
   * which are paused, reloaded and then sought back to the current progress.
   */
  public void reloadEpisode(final boolean autoPlay, EpisodeModel episodeModel) {
    if (!isLoaded()) {
      return;
    }

    final boolean downloadedEpisode = user.isDownloaded(identifiers);
    if (downloadedEpisode) {
      resetEpisode();

      // When a model is supplied, no network request is made.
      if (episodeModel != null) {
        initWithEpisodeModel(episodeModel);
        load(autoPlay);
        return;
      }

      // The fetch uses the episode id, the channel id and the user's purchased token for that
      // channel. On success the JSON is parsed into a new model and loaded; on failure error()
      // sets bit 64 and unloads.
      final EpisodeFetcher episodeRequest = new EpisodeFetcher(id, getChannelId(), user.getPurchasedJwt(getChannelId()));
      episodeRequest.fetch(new FetchCallback() {
        @Override
        public void onSuccess(String json) {
          EpisodeModel episodeModel = ConnectivityChecker.createEpisodeModel();
          episodeModel.parseJson(json);
          initWithEpisodeModel(episodeModel);
          load(autoPlay);
        }

        @Override
        public void onError(int httpCode, String message) {
          error();
        }
      });
      return;
    }

    // Pausing first stops blings and the progress timer. The seek below then brings every bling
    // back to the current progress; it returns false and does nothing when the episode is not
    // ready or an ad is playing.
    pause();
    this.autoPlay = autoPlay;

    for (int i = 0; i < blings.size(); i++) {
      final Bling bling = (Bling) blings.get(i);
      bling.reloadBling();
    }
    seek(this.progress);
  }

  /**
   * Unloads blings, sets the stalled bit (8) and clears progress state, but leaves the listener
   * hub intact; initWithEpisodeModel then zeroes playstate directly.
   */
  private void resetEpisode() {
    for (int i = 0; i < blings.size(); i++) {
      ((Bling) blings.get(i)).unload();
    }

    setPlaystate(8);
    blingsThatCanReportProgress.clear();

    progressManager.reset();
  }

  @Override
  public void unload() {
    if (!isLoaded()) {
      return;
    }

    for (int i = 0; i < blings.size(); i++) {
      ((Bling) blings.get(i)).unload();
    }

    // -2 clears the loaded bit through setPlaystate, so blings and listeners are told. playstate
    // is then forced to 0, which clears every other bit without notification.
    setPlaystate(-2);
    playstate = 0;
    progress = 0;
    lastReportedProgressTime = 0;
    user.setPlaying(identifiers, PlayType.STOP);
    // Every listener list on the hub is emptied, including those of outside observers, so they
    // must call registerObserver again after the next load.
    cydarioObserver.chaptersListeners.clear();
    cydarioObserver.blingAddedListeners.clear();
    cydarioObserver.playstateListeners.clear();
    cydarioObserver.progressListeners.clear();
    cydarioObserver.blingRemovedListeners.clear();
    cydarioObserver.durationListeners.clear();
    cydarioObserver.adBreakListeners.clear();
    cydarioObserver.sponsorListeners.clear();
    cydarioObserver.errorListeners.clear();
    cydarioObserver.playbackSpeedListeners.clear();
    blingsThatCanReportProgress.clear();
    progressManager.reset();
    progressManager.tickListener = null;
    // This object is removed from both dispatcher lists, which covers whichever list load's
    // addListener used.
    final ProgressDispatcher progressDispatcher = progressManager.progressDispatcher;
    ProgressDispatcher.removeListener(this, progressDispatcher.progressListeners);
    ProgressDispatcher.removeListener(this, progressDispatcher.lateProgressListeners);
    adManager.detach(this);
    //TODO what other info should be cleared/reset?
  }

  /**
   * Maps the model's type string to a concrete Bling class. A missing type becomes "none", which,
   * like any other unknown type, matches nothing and returns null. A built bling is kept only if
   * validates() passes; it then receives the hub and episode id before being added to the list and
   * the hub.
   */
  public Bling2 addBling(EpisodeModel m) {
    final String type = m.getString("type", "none");
    Bling bling = null;

    if (type.equals("BlingImage")) {
      bling = ConnectivityChecker.instantiate(BlingImage.class, m.toString());
    } else if (type.equals("BlingLink")) {
      bling = ConnectivityChecker.instantiate(BlingLink.class, m.toString());
    } else if (type.equals("BlingYoutube")) {
      bling = ConnectivityChecker.instantiate(BlingYoutube.class, m.toString());
    } else if (type.equals("BlingAudio")) {
      bling = ConnectivityChecker.instantiate(BlingAudio.class, m.toString());
    } else if (type.equals("BlingAdtechAd")) {
      bling = ConnectivityChecker.instantiate(BlingAdtechAd.class, m.toString());
    } else if (type.equals("BlingAdtechSponsor")) {
      bling = ConnectivityChecker.instantiate(BlingAdtechSponsor.class, m.toString());
    } else if (type.equals("BlingIntro")) {
      bling = ConnectivityChecker.instantiate(BlingIntro.class, m.toString());
    } else if (type.equals("BlingOblenoAd")) {
      bling = ConnectivityChecker.instantiate(BlingOblenoAd.class, m.toString());
    } else if (type.equals("BlingOblenoSponsor")) {
      bling = ConnectivityChecker.instantiate(BlingOblenoSponsor.class, m.toString());
    }
    if (bling != null && bling.validates()) {
      bling.initBeforeLoad(cydarioObserver, id);
      blings.add(bling);
      cydarioObserver.addBling(bling);
      return bling;
    }
    return null;
  }

  /**
   * Removes the bling from the list, and notifies blingRemovedListeners and the hub, only if it
   * was present. It is dropped from the progress-capable list either way, and the argument is
   * returned even when nothing was removed.
   */
  public Bling2 removeBling(final Bling2 bling) {
    final int index = blings.indexOf(bling);
    if (index >= 0) {
      blings.remove(index);
      for (int i = 0; i < cydarioObserver.blingRemovedListeners.size(); i++) {
        ((PlayerObserver.BlingRemovedListener) cydarioObserver.blingRemovedListeners.get(i)).onBlingRemoved(bling);
      }
      cydarioObserver.notifyChanged();
    }
    if (bling instanceof ProgressBling) {
      final int blingsThatCanReportProgressIndex = blingsThatCanReportProgress.indexOf(bling);
      if (blingsThatCanReportProgressIndex >= 0) {
        blingsThatCanReportProgress.remove(blingsThatCanReportProgressIndex);
      }
    }
    return bling;
  }

  @Override
  public void onChaptersAdded(final ArrayList<Chapter> chapters) {
    // Stores the list reference as given, so getChapters returns the same list the hub delivered.
    this.chapters = chapters;
  }

  @Override
  public void onBlingPlaystateMutated(final Bling2 b2, final int oldState, final int newState, final int messageCode) {
    final Bling bling = (Bling) b2;
    if (newState == -5) {
      unregisterProgressBling(bling);
    } else if (newState == 4) {
      registerProgressBling(bling);
    } else if (newState == 8) { // stalled
      stalled();
    } else if (newState == 32) {
      error();
    } else if (newState == -9) {
      checkNotStalled();
    } else if (newState == 2) {
      checkReady();
    } else if (newState == -257) {
      setPlaystate(-129);
    } else if (newState == 64) {
      checkProgressBlingAdded((ProgressBling) bling);
    } else if (newState == 256) {
      setPlaystate(128);
    } else if (newState == 16) {
      removeBling(bling);
      checkReady();
      checkNotStalled();
    }
  }

  @Override
  public void onAudioBlingDurationMutated(Bling2 bling, double duration) {
    final double oldDuration = this.duration;

    clearAudioBlingSegments(bling);

    for (int i = 0; i < blings.size(); i++) {
      final Bling currentBling = (Bling) blings.get(i);
      if (bling != currentBling && currentBling instanceof ProgressBling) {
        final ProgressBling progressBling = (ProgressBling) currentBling;
        checkProgressBlingAdded(progressBling);
      }
    }

    // Each end is read after that bling's onAudioBlingDurationChange call, so shifted ends count.
    // For example, ends 200 and 450 give 450, which is stored both here and in the progress
    // manager.
    double newDuration = 0;
    for (int i = 0; i < blings.size(); i++) {
      final Bling currentBling = (Bling) blings.get(i);
      if (bling != currentBling) {
        currentBling.onAudioBlingDurationChange((Bling) bling, duration);
      }

      if (currentBling instanceof ProgressBling
              && currentBling.getEnd() > newDuration) {
        newDuration = currentBling.getEnd();
      }
    }
    this.duration = newDuration;
    progressManager.duration = newDuration;
    cydarioObserver.notifyDuration(newDuration, oldDuration);
  }

  @Override
  public void onDynamicAudioBlingDurationMutated(DynamicAudioBling bling, double timeDelta) {
    final double oldDuration = this.duration;

    double newDuration = 0;
    for (int i = 0; i < blings.size(); i++) {
      final Bling currentBling = (Bling) blings.get(i);
      if (bling != currentBling) {
        currentBling.onDynamicAudioBlingDurationChange(bling, timeDelta);
      }

      if (currentBling instanceof ProgressBling
              && currentBling.getEnd() > newDuration) {
        newDuration = currentBling.getEnd();
      }
    }
    this.duration = newDuration;
    progressManager.duration = newDuration;
    cydarioObserver.notifyDuration(duration, oldDuration);

    // shift ad breaks and ads that lie behind the changed bling
    final Bling dynamicBling = (Bling) bling;
    // An item shifts when its start plus delta lands past the bling's end; if the bling has
    // priority over the item's type, landing exactly on the end also shifts it. For example, with
    // end 100, delta 10 and start 90, the sum 100 equals the end, so the item moves to 100 only
    // with priority.
    for (AdBreakItem adBreak : adManager.adBreaks) {
      final boolean shift = dynamicBling.hasPriorityOverBling(adBreak.bling.getType())
              ? adBreak.start + timeDelta >= dynamicBling.getEnd()
              : adBreak.start + timeDelta > dynamicBling.getEnd();
      if (shift) {
        adBreak.start += timeDelta;
      }
    }
    for (AdItem ad : adManager.ads) {
      final boolean shift = dynamicBling.hasPriorityOverBling(ad.type)
              ? ad.start + timeDelta >= dynamicBling.getEnd()
              : ad.start + timeDelta > dynamicBling.getEnd();
      if (shift) {
        ad.start += timeDelta;
      }
    }
  }

  @Override
  public void onBlingAdded(Bling2 bling) {
    final int index = blings.indexOf(bling);
    if (index == -1) {
      if (!bling.isLoaded()) {
        final Bling b = (Bling) bling;
        b.initBeforeLoad(cydarioObserver, id);
        b.load(user);
      }
      blings.add(bling);
      cydarioObserver.addBling(bling);
    }
  }

  @Override
  public void onAdPlaystateMutation(int oldState, int newState, int messageCode) {
    if (newState == -5) {
      setShowAd(false);
    } else if (newState == 4) {
      setShowAd(true);
    } else if (newState == 2) {
      checkReady();
    }
  }

  @Override
  public void onProgressWillMutate(double duration, double progress) {
    if (hasBlingsThatCanReportProgress()) {
      ProgressBling bling = blingsThatCanReportProgress.get(0);
      progress = bling.getAbsoluteProgress();
    }
    // Finished means more than one unit past duration while no ad plays; for example, with
    // duration 300 the episode ends at 301.5 but not at 301.
    if (isFinishedPlaying(progress)) {
      pause();
      unload();
      return;
    }
    final double previousProgress = progressManager.progress;
    progressManager.progress = progress;
    progressManager.timer.setProgress(progressManager.progress);
    final ProgressDispatcher progressDispatcher = progressManager.progressDispatcher;
    final double currentProgress = progressManager.progress;
    final double currentDuration = progressManager.duration;
    for (int i = 0; i < progressDispatcher.progressListeners.size(); i++) {
      ((ProgressObserver.ProgressListener) progressDispatcher.progressListeners.get(i))
              .onProgressMutated(currentProgress, currentDuration, previousProgress);
    }
  }

  @Override
  public void onProgressMutated(double progress, double duration, double oldProgress) {
    if (!isReady() || isStalled() || isShowingAd()) {
      return;
    }

    this.progress = progress;
    // Observers are notified at most about once per 900 ms, unless progress jumps by 0.9 or more.
    // For example, 400 ms after the last report, a move from 10.0 to 10.5 is skipped but a move
    // from 10.0 to 11.0 is sent.
    if (shouldSendProgressUpdatesToObservers(progress, oldProgress)) {
      lastReportedProgressTime = System.currentTimeMillis();
      cydarioObserver.notifyProgress(this.progress, oldProgress);
    }

    // The percentage stays 0 when duration is not positive, including the -1 used when there is no
    // progress bling.
    double progressPercentage = 0;
    if (duration > 0) {
      progressPercentage = (this.progress / duration) * 100;
    }
    // The timer interval defaults to 1000 ms and drops to 100 ms when any bling starts within 2
    // units of the current progress. The ad manager's tick is used when it is smaller, and the
    // timer restarts only when the interval actually changes. For example, a bling starting at 30
    // with progress 28.5 gives 100, and an ad tick of 250 then becomes 100.
    int maxTick = 1000;
    for (int i = 0; i < blings.size(); i++) {
      final Bling bling = (Bling) blings.get(i);
      bling.setProgress(this.progress, progressPercentage);
      final double startDiff = Math.abs(bling.getStart() - progress);
      if (startDiff >= 0 && startDiff < 2) {
        maxTick = 100;
      }
    }
    int adTick = adManager.tick;
    adTick = adTick >= maxTick ? maxTick : adTick;
    if (adTick != progressManager.timer.getInterval()) {
      progressManager.timer.setInterval(adTick);
      progressManager.timer.restart();
    }
  }

  private boolean shouldSendProgressUpdatesToObservers(final double progress, final double oldProgress) {
    final long millisecondsSinceLast = System.currentTimeMillis() - lastReportedProgressTime;
    return millisecondsSinceLast >= 900 || Math.abs(progress - oldProgress) >= .9;
  }

  /**
   * Plays once when autoPlay was requested and the episode is ready and not stalled. Clearing the
   * flag keeps later ready or unstall events from starting playback again.
   */
  private void checkAutoPlay() {
    if (autoPlay && isReady() && !isStalled()) {
      play();
      autoPlay = false;
    }
  }

  /**
   * Sets the ready bit only when every bling reports ready and the ad manager's ads are ready, and
   * does nothing once the bit is set. It is called from bling and ad ready callbacks, so whichever
   * part becomes ready last sets the bit.
   */
  private void checkReady() {
    if (isReady()) {
      return;
    }
    for (int i = 0; i < blings.size(); i++) {
      final Bling2 bling = blings.get(i);
      if (!bling.isReady()) {
        return;
      }
    }
    if (adManager.isAdsReady()) {
      setPlaystate(2);
      checkAutoPlay();
    }
  }

  @Override
  public void togglePlayPause() {
    if (isStalled()) {
      return;
    }
    if (isPlaying() || isPlayingAd()) {
      pause();
    } else {
      play();
    }
  }

  @Override
  public float getPlaybackSpeed() {
    return playbackSpeed;
  }

  @Override
  public void setPlaybackSpeed(float speed) {
    playbackSpeed = speed;
    for (AdItem ad : adManager.ads) {
      ad.playbackSpeed = speed;
    }
    for (int i = 0; i < blings.size(); i++) {
      final Bling2 bling = blings.get(i);
      if (bling instanceof ProgressBling) {
        ((ProgressBling) bling).setPlaybackSpeed(speed);
      }
    }
  }

  @Override
  public void play() {
    if (!isLoaded()) {
      load(true);
    }
    if (canPlayAd()) {
      setPlaystate(32);
    } else if (canPlayCydario()) {
      setPlaystate(4);
      user.setPlaying(identifiers, PlayType.PLAY);
      progressManager.start();
    }
  }

  @Override
  public void pause() {
    if (canPauseAd()) {
      setPlaystate(-33);
    } else if (canPauseCydario()) {
      setPlaystate(-5);
      user.setPlaying(identifiers, PlayType.PAUSE);
      progressManager.stop();
    }
  }

  @Override
  public boolean seek(double seekToProgress) {
    if (!isReady() || isPlayingAd()) {
      return false;
    }
    if (seekToProgress < 0) {
      seekToProgress = 0;
    } else if (seekToProgress > duration) {
      seekToProgress = duration;
    }
    double progressPercent = 0;
    if (duration > 0) {
      progressPercent = (seekToProgress / duration) * 100;
    }

    for (int i = blings.size() - 1; i >= 0; i--) {
      ((Bling) blings.get(i)).seek(seekToProgress, progressPercent);
    }

    final double oldProgress = progress;
    progress = seekToProgress;

    user.setPlaying(identifiers, PlayType.SEEK);

    cydarioObserver.notifyProgress(progress, oldProgress);

    lastReportedProgressTime = 0; //immediately notify progress

    progressManager.progress = progress;
    progressManager.timer.setProgress(progress);
    // A seek leaves the timer at 100 ms; onProgressMutated later picks the interval again from
    // bling starts and the ad tick.
    progressManager.timer.setInterval(100);

    return true;
  }

  /**
   * Tells every other bling about the given progress bling; the bling itself is skipped.
   */
  private void checkProgressBlingAdded(final ProgressBling bling) {
    for (int i = 0; i < blings.size(); i++) {
      final Bling currentBling = (Bling) blings.get(i);
      if (currentBling != bling) {
        currentBling.handleProgressBlingAdded(bling);
      }
    }
  }

  /**
   * Only blings whose canReportProgress is true are tracked. The newest goes first, so it becomes
   * the progress source in onProgressWillMutate.
   */
  private void registerProgressBling(final Bling bling) {
    if (bling.canReportProgress()) {
      final ProgressBling progressBling = (ProgressBling) bling;
      blingsThatCanReportProgress.add(0, progressBling);
    }
  }

  private void unregisterProgressBling(final Bling bling) {
    if (bling.canReportProgress()) {
      final ProgressBling progressBling = (ProgressBling) bling;
      final int index = blingsThatCanReportProgress.indexOf(progressBling);
      if (index >= 0) {
        blingsThatCanReportProgress.remove(index);
      }
    }
  }

  /**
   * Walks backwards so that removals do not shift entries not yet visited. It removes audio blings
   * that share the given bling's id and are not parents, which includes the given bling itself
   * when it is a non-parent audio bling.
   */
  private void clearAudioBlingSegments(final Bling2 audioBling) {
    for (int i = blings.size() - 1; i >= 0; i--) {
      final Bling bling = (Bling) blings.get(i);
      if (audioBling.getId().equals(bling.getId())
              && "BlingAudio".equals(bling.getType())
              && !((BlingAudio) bling).isParent()) {
        removeBling(bling);
      }
    }
  }

  private boolean hasBlingsThatCanReportProgress() {
    return blingsThatCanReportProgress.size() > 0;
  }

  private boolean isFinishedPlaying(final double progressValue) {
    return progressValue > duration + 1 && !isPlayingAd();
  }

  /**
   * Ad play and pause decisions need the ready and showing-ad bits; bit 0x20 then tells a paused
   * ad from a playing one.
   */
  private boolean canPlayAd() {
    return isReady() && isShowingAd() && isAdPaused();
  }

  private boolean canPauseAd() {
    return isReady() && isShowingAd() && isPlayingAd();
  }

  private boolean canPlayCydario() {
    return isReady() && isPaused() && !isStalled();
  }

  private boolean canPauseCydario() {
    return isReady() && isPlaying();
  }

  /**
   * Stops the timer and sets bit 8 once; further stall events while already stalled do nothing.
   */
  private void stalled() {
    if (!isStalled()) {
      progressManager.stop();
      setPlaystate(8);
    }
  }

  /**
   * Clears stalled only when no bling still reports stalled. The timer restarts if the playing bit
   * survived the stall, and a pending autoplay may now fire.
   */
  private void checkNotStalled() {
    if (isStalled()) {
      for (int i = 0; i < blings.size(); i++) {
        final Bling2 bling = blings.get(i);
        if (bling.isStalled()) {
          return;
        }
      }
      if (isPlaying()) {
        progressManager.start();
      }
      setPlaystate(-9);
      checkAutoPlay();
    }
  }

  /**
   * Sets bit 64 first so listeners see it, then unloads, which empties every listener list and
   * zeroes playstate.
   */
  public void error() {
    setPlaystate(64);
    unload();
  }

  private void setPlaystateSilently(final int state) {
    // a negative value clears its missing bits, a positive one sets its bits
    if ((state & 0x80000000) < 0) {
      playstate = playstate & state;
    } else {
      playstate = playstate | state;
    }
  }

  /**
   * pause must run before bit 32 is set, otherwise canPauseAd would match and the ad rather than
   * the episode would be paused. When hiding, both ad bits are cleared before play, so play
   * resumes the episode.
   */
  private void setShowAd(final boolean showAd) {
    if (showAd) {
      pause();
      setPlaystate(32);
      setPlaystate(16);
    } else {
      setPlaystate(-33);
      setPlaystate(-17);
      play();
    }
  }

  @Override
  public void registerObserver(final PlayerObserver observer) {
    cydarioObserver.addObserver(observer);
  }

  @Override
  public void unregisterObserver(final PlayerObserver observer) {
    ObserverHub.removeFrom(observer, cydarioObserver.chaptersListeners);
    ObserverHub.removeFrom(observer, cydarioObserver.blingAddedListeners);
    ObserverHub.removeFrom(observer, cydarioObserver.playstateListeners);
    ObserverHub.removeFrom(observer, cydarioObserver.progressListeners);
    ObserverHub.removeFrom(observer, cydarioObserver.blingRemovedListeners);
    ObserverHub.removeFrom(observer, cydarioObserver.durationListeners);
    ObserverHub.removeFrom(observer, cydarioObserver.adBreakListeners);
    ObserverHub.removeFrom(observer, cydarioObserver.sponsorListeners);
    ObserverHub.removeFrom(observer, cydarioObserver.errorListeners);
    ObserverHub.removeFrom(observer, cydarioObserver.playbackSpeedListeners);
  }

  @Override
  public boolean isReady() {
    return (playstate & 2) > 0;
  }

  @Override
  public boolean isShowingAd() {
    return (playstate & 0x10) > 0;
  }

  @Override
  public boolean isShowingSponsor() {
    return (playstate & 0x80) > 0;
  }

  @Override
  public boolean isPlaying() {
    return (playstate & 4) > 0;
  }

  /**
   * Paused just means the playing bit is clear, so an episode that is unloaded or not ready also
   * counts as paused.
   */
  public boolean isPaused() {
    return (playstate & 4) == 0;
  }

  @Override
  public boolean isPlayingAd() {
    return (playstate & 0x20) > 0;
  }

  /**
   * As with isPaused, this is only the playing-ad bit being clear, whether or not an ad is
   * showing.
   */
  public boolean isAdPaused() {
    return (playstate & 0x20) == 0;
  }

  @Override
  public boolean isStalled() {
    return (playstate & 8) > 0;
  }

  @Override
  public boolean isLoaded() {
    return (playstate & 1) == 1;
  }

  public int getPlaystate() {
    return playstate;
  }

  /**
   * Every call is passed to each bling with the new playstate and the requested value, even a call
   * that changes no bit. Playstate listeners and the hub's change notice fire only when the bits
   * actually changed.
   */
  private void setPlaystate(int newState) {
    int oldState = playstate;

    setPlaystateSilently(newState);

    for (int i = 0; i < blings.size(); i++) {
      ((Bling) blings.get(i)).setCydarioPlaystate(playstate, newState);
    }

    if (playstate != oldState) {
      for (int i = 0; i < cydarioObserver.playstateListeners.size(); i++) {
        ((PlayerObserver.PlaystateListener) cydarioObserver.playstateListeners.get(i))
                .onPlaystateChanged(playstate, newState);
      }
      cydarioObserver.notifyChanged();
    }
  }

  @Override
  public ArrayList<Chapter> getChapters() {
    return this.chapters;
  }

  @Override
  public double getProgress() {
    return progress;
  }

  @Override
  public ArrayList<Bling2> getBlings() {
    return blings;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getChannelName() {
    return channel != null ? channel.getName() : "";
  }

  @Override
  public String getChannelId() {
    return channel != null ? channel.getId() : "";
  }

  public String getPublishingDate() {
    return publishingDate;
  }

  @Override
  public String getImage() {
    // An empty image falls back to the channel image.
    return StringUtils.isEmpty(image) ? getChannelImage() : image;
  }

  @Override
  public String getChannelImage() {
    return channel != null ? channel.getImage() : "";
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public void setPlayFromQueue(boolean fromQueue) {
    // Also writes the flag into the model, so a later initWithEpisodeModel with the same model
    // reads it back.
    this.fromQueue = fromQueue;
    model.putBoolean("fromQueue", fromQueue);
  }

  @Override
  public boolean fromPlayQueue() {
    return fromQueue;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public ChannelEntity getChannel() {
    return channel;
  }

  /**
   * Returns the first ad break whose state has bit 2 set, or null when none has.
   */
  public AdBreak getActiveAdBreak() {
    for (int i = 0; i < adManager.adBreaks.size(); i++) {
      final AdBreakItem adBreak = adManager.adBreaks.get(i);
      if ((adBreak.state & 2) > 0) {
        return adBreak;
      }
    }
    return null;
  }

  public ArrayList<AdBreakItem> getAdBreaks() {
    return adManager.adBreaks;
  }

  @Override
  public double getDuration() {
    return duration;
  }

  public void unregisterAdObserver(final AdObserver observer) {
    adManager.removeObserver(observer);
  }

  public void registerAdObserver(final AdObserver observer) {
    adManager.addObserver(observer);
  }

  @Override
  public boolean isDownloadedEpisode() {
    // Returns false when there is no user instead of calling through a null reference.
    return user != null && user.isDownloaded(identifiers);
  }

  @Override
  public Identifiers getIdentifiers() {
    return identifiers;
  }

  @Override
  public void markAsPlayed() {

  }

  @Override
  public void onBlingRemoved(Bling2 bling) {

  }
}
