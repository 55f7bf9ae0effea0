/*
 * Connects the app's playback to a car head unit through SmartDeviceLink. It handles proxy
 * notifications, and the first time the HMI level leaves NONE it registers menus, voice commands,
 * buttons, presets, help prompts and a gear subscription. It turns voice, menu and button commands
 * into playback actions. Most actions follow the same path: show a loading status on the head
 * unit, fetch channels or episodes through the SdlMediaController on a background scheduler, then
 * pass the result on the main thread to a handler object that plays it or builds a choice set.
 * Notifications that touch playback post their work to a main-looper Handler, and every
 * subscription is held in one CompositeDisposable.
 */
package app.auto.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cydario.app.LockScreenActivity;
import com.cydario.app.base.CydarioApplication;
import com.cydario.app.model.entities.CategoryEntity;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.data.database.entities.base.Model;
import com.cydario.nativeapp.R;
import com.smartdevicelink.exception.SdlException;
import com.smartdevicelink.proxy.LockScreenManager;
import com.smartdevicelink.proxy.TTSChunkFactory;
import com.smartdevicelink.proxy.rpc.AddCommand;
import com.smartdevicelink.proxy.rpc.AddSubMenu;
import com.smartdevicelink.proxy.rpc.Choice;
import com.smartdevicelink.proxy.rpc.CreateInteractionChoiceSet;
import com.smartdevicelink.proxy.rpc.Image;
import com.smartdevicelink.proxy.rpc.ListFiles;
import com.smartdevicelink.proxy.rpc.MenuParams;
import com.smartdevicelink.proxy.rpc.OnButtonEvent;
import com.smartdevicelink.proxy.rpc.OnButtonPress;
import com.smartdevicelink.proxy.rpc.OnCommand;
import com.smartdevicelink.proxy.rpc.OnDriverDistraction;
import com.smartdevicelink.proxy.rpc.OnHMIStatus;
import com.smartdevicelink.proxy.rpc.OnLockScreenStatus;
import com.smartdevicelink.proxy.rpc.OnSystemRequest;
import com.smartdevicelink.proxy.rpc.OnVehicleData;
import com.smartdevicelink.proxy.rpc.PerformInteractionResponse;
import com.smartdevicelink.proxy.rpc.PutFileResponse;
import com.smartdevicelink.proxy.rpc.SetDisplayLayout;
import com.smartdevicelink.proxy.rpc.SetGlobalProperties;
import com.smartdevicelink.proxy.rpc.Show;
import com.smartdevicelink.proxy.rpc.SoftButton;
import com.smartdevicelink.proxy.rpc.SubscribeButton;
import com.smartdevicelink.proxy.rpc.SubscribeVehicleData;
import com.smartdevicelink.proxy.rpc.TTSChunk;
import com.smartdevicelink.proxy.rpc.VrHelpItem;
import com.smartdevicelink.proxy.rpc.enums.ButtonName;
import com.smartdevicelink.proxy.rpc.enums.DriverDistractionState;
import com.smartdevicelink.proxy.rpc.enums.HMILevel;
import com.smartdevicelink.proxy.rpc.enums.ImageType;
import com.smartdevicelink.proxy.rpc.enums.Language;
import com.smartdevicelink.proxy.rpc.enums.LockScreenStatus;
import com.smartdevicelink.proxy.rpc.enums.PRNDL;
import com.smartdevicelink.proxy.rpc.enums.RequestType;
import com.smartdevicelink.proxy.rpc.enums.Result;
import com.smartdevicelink.proxy.rpc.enums.SdlDisconnectedReason;
import com.smartdevicelink.proxy.rpc.enums.SoftButtonType;
import com.smartdevicelink.proxy.rpc.enums.SpeechCapabilities;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;
import com.smartdevicelink.util.CorrelationIdGenerator;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.ObservableZip;

import app.auto.browse.LocalizedResources;
import app.auto.presenter.sdl.EpisodesLoadListener;
import app.auto.presenter.sdl.ShowsResponseListener;
import app.auto.presenter.sdl.VrCommand;
import app.auto.presenter.sdl.VrCommandKind;
import app.auto.presenter.sdl.VrListType;
import app.auto.presenter.sdl.PickUpCategories;
import app.nav.tabs.QueueEntry;
import app.di.AppComponentImpl;
import app.model.Episode;
import app.player.queue.EntityQueue;
import app.player.queue.QueueController;
import app.playback.PlaybackManager;
import app.user.session.ChannelFollowManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Function;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import timber.log.Timber;

/**
 * Overrides the SDL proxy callbacks from BasePresenter. Shared state lives in public fields that
 * the separate handler and listener objects read and write through the presenter they are given:
 * the loaded channels and episodes, the cached choice sets, the last HMI level and the one-time
 * setup flag.
 */
public class MainPresenter extends BasePresenter {
    /**
     * Queue controller read from the playback manager. playNext pops from its now and up-next
     * queues, and loadAndPlayEpisodes rebuilds it from a sorted list.
     */
    public final QueueController episodeRepository;

    /**
     * These three correlation ids are generated once, when the class loads. onPutFileResponse
     * compares each upload response's id against them to tell an app icon upload, a now-playing
     * artwork upload and a fallback cover upload apart.
     */
    public static final int COVER_REQUEST_ID = CorrelationIdGenerator.generateId();
    public static final int PLAYBACK_REQUEST_ID = CorrelationIdGenerator.generateId();
    public static final int APP_ICON_REQUEST_ID = CorrelationIdGenerator.generateId();
    /**
     * True until onOnHMIStatus first sees a level other than HMI_NONE. That call sends the whole
     * head-unit setup and then clears the flag, so the setup goes out once per presenter even
     * though statuses keep arriving.
     */
    public boolean initialSetupPending = true;
    /**
     * Last list built by loadAndPlayEpisodes, after zero-duration entries are dropped and the rest
     * is merged and sorted.
     */
    public ArrayList<CydarioEntity> episodes;
    /**
     * Channels indexed by the voice command ids in the 15000 and 16000 ranges in handleVrCommand.
     * While this is null, neither range can match.
     */
    public ArrayList<ChannelEntity> channels;
    public ArrayList<ChannelEntity> recentChannels;
    /**
     * Handler bound to the main looper. Button, command and audio-state work from proxy callbacks
     * is posted here so it runs on the main thread.
     */
    public Handler mainHandler;
    public SdlMediaController sdlService;
    public List<String> stationNames;
    /**
     * Taken from the first LOCK_SCREEN_ICON_URL system request. Once it is set, onOnSystemRequest
     * ignores later URL requests.
     */
    public String lockScreenIconUrl = null;
    public LockScreenManager lockScreenManager = new LockScreenManager();
    /**
     * Emptied at the start of playPlaylist before its two queries fill it again.
     */
    public List<PlayQueueItem> playQueue = new ArrayList<>();
    /**
     * Level seen by the previous onOnHMIStatus call, starting at HMI_NONE. Comparing against it
     * lets that method act only on the change into HMI_FULL.
     */
    public HMILevel hmiLevel = HMILevel.HMI_NONE;
    public Context context;
    public PlaybackManager playbackManager;
    public SdlManager sdlRouter;
    public boolean busy;
    public PickUpCategories categoryList;
    public ArrayList<OnCommand> pendingCommands = new ArrayList<>();
    /**
     * Choice sets already created on the head unit, keyed by the id passed to
     * presentChannelChoices or presentEpisodeChoices. An entry is reused while its first entity id
     * still matches the incoming list.
     */
    public HashMap<String, QueueEntry> choiceSets = new HashMap<>();
    /**
     * Holds every subscription this presenter starts, including the three opened in the
     * constructor.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Passed to EntityQueue in loadAndPlayEpisodes.
     */
    public ChannelFollowManager uiScheduler;

    /**
     * Gets the playback and follow managers from the application's component and builds the
     * SdlMediaController from that component's schedulers, services and repositories. The three
     * subscriptions at the end start at once, so playstate, loadingSuccess and entityAdded events
     * reach PlaystateHandler, RefreshConsumer and EpisodeImageUploader from construction onward.
     * Each uses RxJava's missing-error default, so an error on those streams is reported as
     * unhandled.
     */
    public MainPresenter(SdlManager router, CydarioApplication application) {

        busy = false;
        AppComponentImpl appComponent = application.appComponent;
        ChannelFollowManager whileInForeground = appComponent.getChannelFollowManager();
        uiScheduler = whileInForeground;
        PlaybackManager playbackManager1 = appComponent.getPlaybackManager();
        playbackManager = playbackManager1;
        sdlService = new SdlMediaController(appComponent.getChannelFollowManager(), appComponent.getMainScheduler(), appComponent.getPlaybackManager(), appComponent.downloadControlProvider.get(), appComponent.appApiNetworkServiceProvider.get(), appComponent.appApiNetworkServiceV3Provider.get(), appComponent.getCydarioFeedRepository());
        sdlRouter = router;
        context = application.getApplicationContext();
        // Must come after playbackManager is assigned, because the queue controller is read from
        // it.
        episodeRepository = playbackManager.queueController;
        mainHandler = new Handler(Looper.getMainLooper());
        categoryList = new PickUpCategories(context);
        disposables.add(playbackManager.state.playstate.subscribe(new PlaystateHandler(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        disposables.add(playbackManager.state.loadingSuccess.subscribe(new RefreshConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        disposables.add(playbackManager.state.entityAdded.subscribe(new EpisodeImageUploader(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Registers a voice-only command: the AddCommand carries one phrase and an id but no menu
     * parameters, so nothing is added to the visible menu. When the phrase is spoken, the head
     * unit returns the id through onOnCommand.
     */
    public final void addVrCommand(String command, int id) {
        AddCommand rpc = new AddCommand();
        rpc.setVrCommands(Collections.singletonList(command));
        rpc.setCmdID(id);

        sdlService.sendRpc(rpc);
    }

    /**
     * With a current episode, builds a station from channels similar to that episode's channel.
     * Without one, it only shows the localized radio instruction and starts no request.
     */
    public final void startStation(Episode currentEpisode) {
        if (currentEpisode != null) {
            SdlMediaController sdlMediaController = sdlService;
            String string = LocalizedResources.getString(R.string.hmi_display_info_loading);
            sdlMediaController.showStatus(string);
            Integer correlationId = CorrelationIdGenerator.generateId();
            // The spoken cue is best effort. An SdlException is printed and the station request
            // still goes ahead.
            try {
                sdlService.proxy.speak("Starting station", correlationId);
            } catch (SdlException e) {
                e.printStackTrace();
            }
            sdlService.showDynamicText("fallbackCover.png");
            String channelId = currentEpisode.getChannelId();
            currentEpisode.getId();

            SdlMediaController stationService = sdlService;
            // Maps the similar-channel response to a list of channel ids. It is zipped with the
            // user token below, so a request is made only when both have produced an item.
            Observable similarChannels = stationService.networkService.getSimilarChannels(channelId).map(ChannelIdsMapper.INSTANCE);
            Observable<String> userId = stationService.getUserJwt();
            Function zipper = Functions.toFunction(new FollowingFeedFunction(stationService));
            int bufferSize = Flowable.bufferSize();
            ObservableSource[] sources = {similarChannels, userId};
            // Throws if the Flowable default buffer size is not positive. The zip is built with
            // error delay off, so a failure in either source ends the chain immediately.
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            // FollowingFeedFunction turns the id list and token into an episode request on the io
            // scheduler, and EpisodesMapper flattens the response. EpisodePlayHandler receives the
            // episodes on the controller's main-thread scheduler, and StationEpisodesErrorLogger
            // receives any failure.
            disposables.add(new ObservableZip<>(sources, null, zipper, bufferSize, false).subscribeOn(Schedulers.io()).flatMap(EpisodesMapper.INSTANCE).observeOn(stationService.mainThread).subscribe(new EpisodePlayHandler(this), StationEpisodesErrorLogger.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        } else {
            SdlMediaController sdlMediaController2 = sdlService;
            String string2 = LocalizedResources.getString(R.string.hmi_display_info_radio_instruction);
            sdlMediaController2.showStatus(string2);
        }
    }

    /**
     * Dispatches the id of a spoken or selected command. Fixed VrCommand ids are checked first,
     * then the category id range, then two channel ranges sized by the channels list. A null id,
     * or one that matches nothing, does nothing. The trigger source is passed on to the paths that
     * show lists, so a list can be presented in the way the user asked.
     */
    public final void handleVrCommand(OnCommand command, Episode currentEpisode) {
        Integer voiceCommandId = command.getCmdID();
        VrCommandKind vrCommandKind;

        TriggerSource triggerSource = command.getTriggerSource();
        if (voiceCommandId != null) {
            // Each comparison unboxes voiceCommandId, which is why the null check above must come
            // first.
            if (voiceCommandId == VrCommand.PLAY_FROM_DOWNLOADS_VR_COMMAND.getVrId()) {
                vrCommandKind = VrCommandKind.PLAY;
                openDownloads(vrCommandKind, triggerSource);
            } else if (voiceCommandId == VrCommand.PLAY_FROM_FEED_VR_COMMAND.getVrId()) {
                vrCommandKind = VrCommandKind.PLAY;
                openFeed(vrCommandKind, triggerSource);
            } else if (voiceCommandId == VrCommand.SHOW_MY_SHOWS_VR_COMMAND.getVrId()) {
                // My shows first shows progress, then loads the followed channels. MyShowsHandler
                // receives them with the trigger source, and CategoryShowsError receives any
                // failure.
                updateMediaDisplay(true);
                disposables.add(sdlService.getFollowingChannels().subscribe(new MyShowsHandler(this, triggerSource), new CategoryShowsError(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            } else if (voiceCommandId == VrCommand.PLAYLIST_VR_COMMAND.getVrId()) {
                playPlaylist(triggerSource);
            } else if (voiceCommandId == VrCommand.PLAY_VR_COMMAND.getVrId()) {
                resumePlayback();
            } else if (voiceCommandId == VrCommand.PAUSE_VR_COMMAND.getVrId()) {
                pausePlayback();
            } else if (voiceCommandId == VrCommand.PLAY_NEXT_VR_COMMAND.getVrId()) {
                playNext(currentEpisode);
            } else if (voiceCommandId == VrCommand.RESTART_EPISODE_VR_COMMAND.getVrId()) {
                // Restart seeks to zero seconds and restarts the head unit's media clock. With no
                // current episode, nothing happens.
                if (currentEpisode != null) {
                    currentEpisode.seek(0.0D);
                    sdlService.startMediaClock();
                }
            } else if (voiceCommandId == VrCommand.RESUME_VR_COMMAND.getVrId()) {
                resumePlayback();
            } else if (voiceCommandId == VrCommand.SKIP_FORWARD_VR_COMMAND.getVrId()) {
                fastForward(currentEpisode);
            } else if (voiceCommandId == VrCommand.REWIND_VR_COMMAND.getVrId()) {
                rewind(currentEpisode);
            } else if (voiceCommandId == VrCommand.CREATE_STATION_VR_COMMAND.getVrId()) {
                startStation(currentEpisode);
            } else if (voiceCommandId == VrCommand.PLAY_NEWS_VR_COMMAND.getVrId()) {
                // Each category branch passes a fixed key to playCategory, which pauses playback
                // and plays a playlist for that key.
                String category = "newsandpolitics";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_KIDS_AND_FAMILY_VR_COMMAND.getVrId()) {
                String category = "kidsandfamilies";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_BUSINESS_VR_COMMAND.getVrId()) {
                String category = "business";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_ARTS_VR_COMMAND.getVrId()) {
                String category = "arts";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_COMEDY_VR_COMMAND.getVrId()) {
                String category = "comedy";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_EDUCATION_VR_COMMAND.getVrId()) {
                String category = "education";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_GAMES_HOBIES_VR_COMMAND.getVrId()) {
                String category = "gamesandhobbies";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_GOV_ORG_VR_COMMAND.getVrId()) {
                String category = "govorg";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_HEALTH_VR_COMMAND.getVrId()) {
                String category = "health";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_MUSIC_VR_COMMAND.getVrId()) {
                String category = "music";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_RELIGION_VR_COMMAND.getVrId()) {
                String category = "religion";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_SCIENCE_MEDICINE_VR_COMMAND.getVrId()) {
                String category = "scienceandmedicine";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_SOCIETY_CULTURE_VR_COMMAND.getVrId()) {
                String category = "societyandculture";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_SPORTS_VR_COMMAND.getVrId()) {
                String category = "sportsandrecreation";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_TECH_VR_COMMAND.getVrId()) {
                String category = "technology";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_TV_FILM_VR_COMMAND.getVrId()) {
                String category = "tvandfilm";
                playCategory(category);
            } else if (voiceCommandId == VrCommand.PLAY_TRENDING_VR_COMMAND.getVrId()) {
                playTrending();
            } else if (voiceCommandId == VrCommand.SHOW_FEED_VR_COMMAND.getVrId()) {
                vrCommandKind = VrCommandKind.VIEW;
                openFeed(vrCommandKind, triggerSource);
            } else if (voiceCommandId == VrCommand.SHOW_DOWNLOADS_VR_COMMAND.getVrId()) {
                vrCommandKind = VrCommandKind.VIEW;
                openDownloads(vrCommandKind, triggerSource);
            } else if (voiceCommandId >= 5000 && voiceCommandId <= 5015) {
                // category commands use ids 5000 to 5015, indexed into the category list
                CategoryEntity category = categoryList.categories.get(voiceCommandId - 5000);
                // Shows progress, then fetches the first page of the category's channels on the io
                // scheduler. CategoryShowsHandler gets the channels together with the category and
                // trigger source.
                updateMediaDisplay(true);
                SdlMediaController categoryService = sdlService;
                disposables.add(categoryService.networkService.getFirstCategoryPage(category.getId()).flatMap(ChannelListMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(categoryService.mainThread).subscribe(new CategoryShowsHandler(this, category, triggerSource), new CategoryShowsErrorHandler(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            } else if (channels != null && voiceCommandId >= 15000 && voiceCommandId < 15000 + channels.size()) {
                vrCommandKind = VrCommandKind.VIEW;
                openStation(channels.get(voiceCommandId - 15000), vrCommandKind, triggerSource);
            } else if (channels != null && voiceCommandId >= 16000 && voiceCommandId < 16000 + channels.size()) {
                vrCommandKind = VrCommandKind.PLAY;
                openStation(channels.get(voiceCommandId - 16000), vrCommandKind, triggerSource);
            } else if (voiceCommandId == VrCommand.PLAY_LONG_DRIVE_VR_COMMAND.getVrId()) {
                playLongDrive();
            } else if (voiceCommandId == VrCommand.PLAY_SHORT_DRIVE_VR_COMMAND.getVrId()) {
                playShortDrive();
            }
        }

    }

    /**
     * Pauses playback and shows loading, then fetches the user token. CategoryPlaylistLoader loads
     * a playlist for the category key, passing 15 with it, and PlaylistModulesMapper flattens the
     * modules. The episodes reach EpisodePlayHandler on the main thread, and CategoryPlaylistError
     * receives failures.
     */
    public final void playCategory(String category) {
        prepareDisplay();
        SdlMediaController categoryService = sdlService;
        disposables.add(categoryService.getUserJwt().flatMap(new CategoryPlaylistLoader(categoryService, category, 15)).flatMap(PlaylistModulesMapper.INSTANCE).subscribeOn(Schedulers.io()).observeOn(categoryService.mainThread).subscribe(new EpisodePlayHandler(this), new CategoryPlaylistError(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * PLAY pauses current playback before loading, while VIEW leaves it running. In both cases the
     * display shows progress, HomeDataCallable reads the downloads on the io scheduler, and
     * DownloadsLoadedConsumer receives them with the kind and trigger source.
     */
    public final void openDownloads(VrCommandKind kind, TriggerSource source) {
        if (kind == VrCommandKind.PLAY) {
            pausePlayback();
        }

        updateMediaDisplay(true);
        SdlMediaController downloadsService = sdlService;
        disposables.add(new ObservableFromCallable<>(new HomeDataCallable(downloadsService)).subscribeOn(Schedulers.io()).observeOn(downloadsService.mainThread).subscribe(new DownloadsLoadedConsumer(this, kind, source), new EpisodeLoadErrorHandler(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Same PLAY and VIEW rule as openDownloads, but the subscribed feed comes from the following
     * repository and goes to FeedResponseHandler. No scheduler is set here, so threading is
     * whatever that repository's observable uses.
     */
    public final void openFeed(VrCommandKind kind, TriggerSource source) {
        if (kind == VrCommandKind.PLAY) {
            pausePlayback();
        }

        updateMediaDisplay(true);
        disposables.add(sdlService.followingRepository.getSubscribedFeed().subscribe(new FeedResponseHandler(this, kind, source), new FeedEpisodesErrorHandler(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Works out the duration bounds for a long drive. If either bound fails the isValidDuration check, the
     * range falls back to 1800–5400 in the units getEpisodesByDuration takes.
     */
    public final void playLongDrive() {
        // Pauses playback and shows loading before the bounds are worked out, so the screen
        // changes even if the request later fails.
        prepareDisplay();
        EpisodeLength length = EpisodeLength.LONG;
        long min = app.util.AppHelpers.getMinDurationSeconds(length);
        long max = app.util.AppHelpers.getMaxDurationSeconds(length);
        if (app.util.AppHelpers.isValidDuration(min, length) && app.util.AppHelpers.isValidDuration(max, length)) {
            // Equal valid bounds: min is reset to 1800 unless it is already within 600 of 1800,
            // and max gains 600 when it is within 600 of 1800. For example, min = max = 2000, with
            // isWithinTolerance(2000, 1800, 600) true, gives the range 2000 to 2600.
            if (min == max) {
                if (!app.util.AppHelpers.isWithinTolerance(min, 1800L, 600L)) {
                    min = 1800L;
                }

                if (app.util.AppHelpers.isWithinTolerance(max, 1800L, 600L)) {
                    max += 600L;
                }
            } else if (app.util.AppHelpers.isWithinTolerance(min, max, 600L)) {
                if (app.util.AppHelpers.isWithinTolerance(max, 1800L, 600L)) {
                    max += 600L;
                }

                min = 1800L;
            }
        } else {
            max = 5400L;
            min = 1800L;
        }

        // DescendingSortHandler receives the range playlist, and LongEpisodesError receives any
        // failure.
        disposables.add(sdlService.getTimeRangePlaylist(min, max).subscribe(new DescendingSortHandler(this), new LongEpisodesError(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Shows progress and empties playQueue before refilling it from two queries, then builds a
     * playlist menu for the trigger source.
     */
    public final void playPlaylist(TriggerSource source) {
        updateMediaDisplay(true);
        playQueue.clear();
        SdlMediaController sdlService = this.sdlService;
        // concat subscribes to the second query only after the first completes, so the first
        // query's items are added first. Both run on the computation scheduler, and AddAllConsumer
        // adds each result. PlaylistMenuRunnable runs on completion with the source; if either
        // query errors, the error ends the sequence, so only ErrorConsumer runs and the menu is
        // not built.
        disposables.add(Observable.concat(new ObservableFromCallable<>(new FirstQueryCallable(sdlService)), new ObservableFromCallable<>(new SecondQueryCallable(sdlService))).subscribeOn(Schedulers.computation()).observeOn(sdlService.mainThread).subscribe(new AddAllConsumer(this), new ErrorConsumer(this), new PlaylistMenuRunnable(this, source), Functions.emptyConsumer()));
    }

    public final void playShortDrive() {
        // Pauses playback and shows loading, as playLongDrive does, before the short bounds are
        // worked out.
        prepareDisplay();
        EpisodeLength length = EpisodeLength.SHORT;
        long min = app.util.AppHelpers.getMinDurationSeconds(length);
        long max = app.util.AppHelpers.getMaxDurationSeconds(length);
        if (app.util.AppHelpers.isValidDuration(min, length) && app.util.AppHelpers.isValidDuration(max, length)) {
            // Different valid bounds within 600 of each other: max gains 600 only when it is not
            // within 600 of 1800, and min drops to 60. Bounds further apart are kept as they are.
            if (min != max) {
                if (app.util.AppHelpers.isWithinTolerance(min, max, 600L)) {
                    if (!app.util.AppHelpers.isWithinTolerance(max, 1800L, 600L)) {
                        max += 600L;
                    }

                    min = 60L;
                }
            } else {
                // Equal bounds: max becomes 1800 unless it is already within 600 of 1800, and min
                // becomes 60. For example, min = max = 3000, with 3000 outside the tolerance of
                // 1800, gives the range 60 to 1800.
                if (!app.util.AppHelpers.isWithinTolerance(max, 1800L, 600L)) {
                    max = 1800L;
                }
                min = 60L;
            }
        } else {
            // Bounds that fail the validity check fall back to 60 to 1800.
            max = 1800L;
            min = 60L;
        }

        // SortAscendingConsumer receives the range playlist, and ShortDriveErrorConsumer receives
        // any failure.
        disposables.add(sdlService.getTimeRangePlaylist(min, max).subscribe(new SortAscendingConsumer(this), new ShortDriveErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Follows the PLAY and VIEW rule of openDownloads for one channel. The channel's episodes come
     * from the following repository, and ChannelLoadHandler receives them with the channel, kind
     * and source.
     */
    public final void openStation(ChannelEntity channel, VrCommandKind kind, TriggerSource source) {
        if (kind == VrCommandKind.PLAY) {
            pausePlayback();
        }

        updateMediaDisplay(true);

        disposables.add(sdlService.followingRepository.getShowEpisodes(channel.getId()).subscribe(new ChannelLoadHandler(this, kind, channel, source), new ShowEpisodesErrorHandler(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Pauses playback and shows loading, then fetches popular shows and episodes on the io
     * scheduler. PopularEpisodesMapper turns them into episodes through the controller, and
     * FeedLoadedHandler receives the result on the main thread.
     */
    public final void playTrending() {
        prepareDisplay();
        disposables.add(sdlService.networkService.getPopularShowsAndEpisodes().flatMap(new PopularEpisodesMapper(sdlService)).subscribeOn(Schedulers.io()).observeOn(sdlService.mainThread).subscribe(new FeedLoadedHandler(this), new TrendingLoadErrorHandler(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Acts only on the manager's current episode; when there is none, nothing is paused.
     */
    public final void pausePlayback() {
        Episode currentEpisode = playbackManager.state.episode;
        if (currentEpisode != null) {
            currentEpisode.pause();
        }
    }

    /**
     * Resumes the current episode if there is one. Otherwise it asks the controller to play the
     * manager's current entity, and it does nothing when both are null.
     */
    public final void resumePlayback() {
        PlaybackManager playbackManager = this.playbackManager;
        Episode currentEpisode = playbackManager.state.episode;
        if (currentEpisode != null) {
            currentEpisode.play();
        } else {
            CydarioEntity current = playbackManager.getCurrentEntity();
            if (current != null) {
                sdlService.playEntity(current);
            }

        }
    }

    /**
     * With a current episode and a non-empty queue, shows loading and plays the next queued
     * entity. The media clock is restarted in either case.
     */
    public final void playNext(Episode currentEpisode) {
        if (currentEpisode != null) {
            if (episodeRepository.hasItems()) {
                SdlMediaController sdlMediaController = sdlService;
                String string = LocalizedResources.getString(R.string.hmi_display_info_loading);
                sdlMediaController.showStatus(string);

                QueueController queueRepo = episodeRepository;
                // The now queue is tried first, and the up-next queue only when that yields null.
                // The popped item is taken out of its queue.
                Model next = queueRepo.nowQueue.popAt(0);
                CydarioEntity cydarioEntity = null;
                if (next != null) {
                    cydarioEntity = (CydarioEntity) next;
                }

                if (cydarioEntity == null) {
                    cydarioEntity = queueRepo.upNextQueue.popAt(0);
                }

                sdlService.playEntity(cydarioEntity);
            }

            sdlService.startMediaClock();
        }
    }

    /**
     * Shared start for actions that replace what is playing: pause, show the localized loading
     * status, then show the fallback cover file.
     */
    public final void prepareDisplay() {
        pausePlayback();
        SdlMediaController sdlMediaController = sdlService;
        String string = LocalizedResources.getString(R.string.hmi_display_info_loading);
        sdlMediaController.showStatus(string);
        sdlService.showDynamicText("fallbackCover.png");
    }

    @Override
    public void onOnButtonEvent(OnButtonEvent buttonEvent) {
        // The raw button event is only handed to ButtonEventLogger, on the main thread.
        mainHandler.post(new ButtonEventLogger(buttonEvent));
    }

    @Override
    public void onOnButtonPress(OnButtonPress buttonPress) {
        // Presses are handled on the main looper by ButtonPressTask, which is given this
        // presenter.
        mainHandler.post(new ButtonPressTask(this, buttonPress));
    }

    @Override
    public void onOnCommand(OnCommand command) {
        StringBuilder sb = new StringBuilder();
        // Logged on the calling thread before the command is posted to the main thread for
        // dispatch.
        Timber.i(sb.append("onOnCommand notification from SDL: ").append(command.getCmdID()).toString(), new Object[0]);
        mainHandler.post(new CommandDispatchTask(this, command));
    }

    @Override
    public void onOnDriverDistraction(OnDriverDistraction distraction) {
        // Closes the lock screen by broadcast once distraction is off. It does nothing if no
        // context is set.
        if (context != null && distraction.getState() == DriverDistractionState.DD_OFF) {
            Intent intent = new Intent("CLOSE_LOCK_SCREEN");
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onOnHMIStatus(OnHMIStatus hmiStatus) {
        StringBuilder sb = new StringBuilder();
        Timber.i(sb.append("onOnHMIStatus level= ").append(hmiStatus.getHmiLevel()).append(" audioStreamingState= ").append(hmiStatus.getAudioStreamingState()).append(" firstRun= ").append(hmiStatus.getFirstRun()).toString(), new Object[0]);
        // The welcome runs only on a first run that arrives at HMI_FULL. The head unit's language
        // picks the locale, falling back to EN_US when the proxy throws. A language string of the
        // form EN-US splits into "en" and "US".
        if (hmiStatus.getHmiLevel().equals(HMILevel.HMI_FULL) && hmiStatus.getFirstRun()) {
            Context context = this.context;
            Language l;
            try {
                l = sdlService.proxy.getSdlLanguage();
            } catch (SdlException e) {
                e.printStackTrace();
                l = Language.EN_US;
            }
            String[] str = l.toString().split("-");
            Locale tmp = new Locale(str[0].toLowerCase(), str[1]);

            // LocalizedResources is created once; a language reported later does not replace an
            // existing instance.
            if (LocalizedResources.instance == null) {
                LocalizedResources.instance = new LocalizedResources(context.getApplicationContext(), tmp);
            }
            String world = LocalizedResources.getString(R.string.hmi_welcome_prefix) + "Audiora";
            Integer correlationId = CorrelationIdGenerator.generateId();
            try {
                sdlService.proxy.speak(world, correlationId);
            } catch (SdlException e) {
                e.printStackTrace();
            }
        }

        // Posted for every status, not just first runs, so the audio state follows each change.
        mainHandler.post(new AudioStateHandler(this, hmiStatus));
        // Runs once, the first time a level other than HMI_NONE arrives. In order it sets the
        // media layout, adds menu entries with their voice names, the categories submenu, seek and
        // OK subscriptions, presets, soft buttons, preset labels, voice help and prompts, more
        // voice-only commands and a PRNDL subscription. It then loads followed channels for
        // per-channel commands. Each RPC is sent through the presenter held by the router.
        if (!hmiStatus.getHmiLevel().equals(HMILevel.HMI_NONE) && initialSetupPending) {
            SdlManager sdlManager = sdlRouter;
            SetDisplayLayout displayLayout = new SetDisplayLayout();
            displayLayout.setDisplayLayout("MEDIA");
            displayLayout.setCorrelationID(CorrelationIdGenerator.generateId());
            displayLayout.setOnRPCResponseListener(new SetDisplayLayoutListener(sdlManager));
            sdlManager.presenter.sdlService.sendRpc(displayLayout);
            MenuParams menuParams = new MenuParams();
            String string = LocalizedResources.getString(R.string.hmi_menu_downloads);
            menuParams.setMenuName(string);
            // Menu entries carry both menu parameters and voice names, so they can be selected or
            // spoken. Their PLAY_FROM counterparts are registered through the router as voice-only
            // commands.
            AddCommand rpc = new AddCommand();
            VrCommand command = VrCommand.SHOW_DOWNLOADS_VR_COMMAND;
            rpc.setCmdID(command.getVrId());
            rpc.setMenuParams(menuParams);
            rpc.setVrCommands(command.getVrCommandNames());
            sdlManager.presenter.sdlService.sendRpc(rpc);
            sdlManager.addVrCommand(VrCommand.PLAY_FROM_DOWNLOADS_VR_COMMAND);
            MenuParams menuParams2 = new MenuParams();
            String string2 = LocalizedResources.getString(R.string.hmi_menu_feed);
            menuParams2.setMenuName(string2);
            AddCommand rpc2 = new AddCommand();
            VrCommand command2 = VrCommand.SHOW_FEED_VR_COMMAND;
            rpc2.setCmdID(command2.getVrId());
            rpc2.setMenuParams(menuParams2);
            rpc2.setVrCommands(command2.getVrCommandNames());
            sdlManager.presenter.sdlService.sendRpc(rpc2);
            sdlManager.addVrCommand(VrCommand.PLAY_FROM_FEED_VR_COMMAND);
            MenuParams menuParams3 = new MenuParams();
            String string3 = LocalizedResources.getString(R.string.hmi_menu_my_shows);
            menuParams3.setMenuName(string3);
            AddCommand rpc3 = new AddCommand();
            VrCommand command3 = VrCommand.SHOW_MY_SHOWS_VR_COMMAND;
            rpc3.setCmdID(command3.getVrId());
            rpc3.setMenuParams(menuParams3);
            rpc3.setVrCommands(command3.getVrCommandNames());
            sdlManager.presenter.sdlService.sendRpc(rpc3);
            // Submenu with id 22 named with the localized categories label; its response goes to
            // AddSubMenuListener on the router.
            AddSubMenu rpc4 = new AddSubMenu();
            rpc4.setMenuID(22);
            String string5 = LocalizedResources.getString(R.string.hmi_menu_categories);
            rpc4.setMenuName(string5);
            rpc4.setCorrelationID(CorrelationIdGenerator.generateId());
            rpc4.setOnRPCResponseListener(new AddSubMenuListener(sdlManager));
            sdlManager.presenter.sdlService.sendRpc(rpc4);
            // The seek and OK subscriptions are built here but sent further down, after PLAY and
            // PAUSE are registered, in the order OK, SEEKLEFT, SEEKRIGHT.
            SubscribeButton subscription = new SubscribeButton();
            subscription.setButtonName(ButtonName.SEEKRIGHT);
            subscription.setCorrelationID(CorrelationIdGenerator.generateId());
            sdlManager.addVrCommand(VrCommand.PLAY_NEXT_VR_COMMAND);
            SubscribeButton subscription2 = new SubscribeButton();
            subscription2.setButtonName(ButtonName.SEEKLEFT);
            subscription2.setCorrelationID(CorrelationIdGenerator.generateId());
            sdlManager.addVrCommand(VrCommand.RESTART_EPISODE_VR_COMMAND);
            SubscribeButton subscription3 = new SubscribeButton();
            subscription3.setButtonName(ButtonName.OK);
            subscription3.setCorrelationID(CorrelationIdGenerator.generateId());
            sdlManager.addVrCommand(VrCommand.PLAY_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PAUSE_VR_COMMAND);
            sdlManager.presenter.sdlService.sendRpc(subscription3);
            sdlManager.presenter.sdlService.sendRpc(subscription2);
            sdlManager.presenter.sdlService.sendRpc(subscription);
            // Presets 0 to 8 are subscribed one at a time, and presets 1 to 8 each go out after
            // the voice command registered beside them. Unlike the seek and OK subscriptions,
            // these carry no correlation id.
            SubscribeButton sdlManager2 = new SubscribeButton();
            sdlManager2.setButtonName(ButtonName.PRESET_0);
            sdlManager.presenter.sdlService.sendRpc(sdlManager2);
            SubscribeButton temp = new SubscribeButton();
            temp.setButtonName(ButtonName.PRESET_1);
            sdlManager.addVrCommand(VrCommand.PLAY_SHORT_DRIVE_VR_COMMAND);
            sdlManager.presenter.sdlService.sendRpc(temp);
            SubscribeButton temp2 = new SubscribeButton();
            temp2.setButtonName(ButtonName.PRESET_2);
            sdlManager.addVrCommand(VrCommand.PLAY_NEWS_VR_COMMAND);
            sdlManager.presenter.sdlService.sendRpc(temp2);
            SubscribeButton temp3 = new SubscribeButton();
            temp3.setButtonName(ButtonName.PRESET_3);
            sdlManager.addVrCommand(VrCommand.PLAY_BUSINESS_VR_COMMAND);
            sdlManager.presenter.sdlService.sendRpc(temp3);
            SubscribeButton temp4 = new SubscribeButton();
            temp4.setButtonName(ButtonName.PRESET_4);
            sdlManager.addVrCommand(VrCommand.PLAY_KIDS_AND_FAMILY_VR_COMMAND);
            sdlManager.presenter.sdlService.sendRpc(temp4);
            SubscribeButton temp5 = new SubscribeButton();
            temp5.setButtonName(ButtonName.PRESET_5);
            sdlManager.addVrCommand(VrCommand.PLAY_LONG_DRIVE_VR_COMMAND);
            sdlManager.presenter.sdlService.sendRpc(temp5);
            SubscribeButton temp6 = new SubscribeButton();
            temp6.setButtonName(ButtonName.PRESET_6);
            sdlManager.addVrCommand(VrCommand.PLAY_SPORTS_VR_COMMAND);
            sdlManager.presenter.sdlService.sendRpc(temp6);
            SubscribeButton temp7 = new SubscribeButton();
            temp7.setButtonName(ButtonName.PRESET_7);
            sdlManager.addVrCommand(VrCommand.PLAY_COMEDY_VR_COMMAND);
            sdlManager.presenter.sdlService.sendRpc(temp7);
            SubscribeButton temp8 = new SubscribeButton();
            temp8.setButtonName(ButtonName.PRESET_8);
            sdlManager.addVrCommand(VrCommand.PLAY_TRENDING_VR_COMMAND);
            sdlManager.presenter.sdlService.sendRpc(temp8);
            // Image soft buttons with ids 5, 7 and 8. Their DYNAMIC images refer to files by name
            // on the head unit, so those files must already be uploaded for the icons to show. The
            // playlist, rewind and skip voice commands are registered beside them.
            ArrayList<SoftButton> buttons = new ArrayList<>();
            SoftButton playListButton = new SoftButton();
            playListButton.setSoftButtonID(5);
            playListButton.setType(SoftButtonType.SBT_IMAGE);
            Image playlistImage = new Image();
            playlistImage.setImageType(ImageType.DYNAMIC);
            playlistImage.setValue("playlist6.png");
            playListButton.setImage(playlistImage);
            sdlManager.addVrCommand(VrCommand.PLAYLIST_VR_COMMAND);
            SoftButton rewindButton = new SoftButton();
            rewindButton.setSoftButtonID(7);
            rewindButton.setType(SoftButtonType.SBT_IMAGE);
            Image rewindImage = new Image();
            rewindImage.setImageType(ImageType.DYNAMIC);
            rewindImage.setValue("replay6.png");
            rewindButton.setImage(rewindImage);
            sdlManager.addVrCommand(VrCommand.REWIND_VR_COMMAND);
            SoftButton fastForwardButton = new SoftButton();
            fastForwardButton.setSoftButtonID(8);
            fastForwardButton.setType(SoftButtonType.SBT_IMAGE);
            Image fastForwardImage = new Image();
            fastForwardImage.setImageType(ImageType.DYNAMIC);
            fastForwardImage.setValue("forward6.png");
            fastForwardButton.setImage(fastForwardImage);
            sdlManager.addVrCommand(VrCommand.SKIP_FORWARD_VR_COMMAND);
            buttons.add(playListButton);
            buttons.add(rewindButton);
            buttons.add(fastForwardButton);
            // One Show request carries the soft buttons and eight localized preset labels, in the
            // order short drive, news, business, kids and family, long drive, sports, comedy,
            // trending. ShowResponseListener on the router receives its response.
            Show show = new Show();
            show.setSoftButtons(buttons);
            ArrayList<String> presets = new ArrayList<>();
            String shortDriveString = LocalizedResources.getString(R.string.hmi_preset_short_drive);
            presets.add(shortDriveString);
            String newsString = LocalizedResources.getString(R.string.hmi_preset_news);
            presets.add(newsString);
            String businessString = LocalizedResources.getString(R.string.hmi_preset_business);
            presets.add(businessString);
            String kidsAndFamilyString = LocalizedResources.getString(R.string.hmi_preset_kids_family);
            presets.add(kidsAndFamilyString);
            String longDriveString = LocalizedResources.getString(R.string.hmi_preset_long_drive);
            presets.add(longDriveString);
            String sportsString = LocalizedResources.getString(R.string.hmi_preset_sports);
            presets.add(sportsString);
            String comedyString = LocalizedResources.getString(R.string.hmi_preset_comedy);
            presets.add(comedyString);
            String trendingString = LocalizedResources.getString(R.string.hmi_preset_trending);
            presets.add(trendingString);
            show.setCustomPresets(presets);
            show.setCorrelationID(CorrelationIdGenerator.generateId());
            show.setOnRPCResponseListener(new ShowResponseListener(sdlManager));
            sdlManager.presenter.sdlService.sendRpc(show);
            // Voice help lists four items at positions 1 to 4. The same four localized strings are
            // spoken as both the help prompt and the timeout prompt.
            SetGlobalProperties globalProperty = new SetGlobalProperties();
            String vrHelpTitle = LocalizedResources.getString(R.string.hmi_display_vr_help_title);
            globalProperty.setVrHelpTitle(vrHelpTitle);
            ArrayList<VrHelpItem> vrHelpItems = new ArrayList<>();
            String vrHelpItemShow = LocalizedResources.getString(R.string.hmi_display_vr_help_item_play_show_name);
            VrHelpItem vrHelpItem = sdlManager.createVrHelpItem(vrHelpItemShow, 1);
            vrHelpItems.add(vrHelpItem);
            String vrHelpItemFeed = LocalizedResources.getString(R.string.hmi_display_vr_help_item_list_my_feed);
            vrHelpItem = sdlManager.createVrHelpItem(vrHelpItemFeed, 2);
            vrHelpItems.add(vrHelpItem);
            String vrHelpItemMyShows = LocalizedResources.getString(R.string.hmi_display_vr_help_item_list_my_shows);
            vrHelpItem = sdlManager.createVrHelpItem(vrHelpItemMyShows, 3);
            vrHelpItems.add(vrHelpItem);
            String vrHelpItemMyDownloads = LocalizedResources.getString(R.string.hmi_display_vr_help_item_list_my_downloads);
            vrHelpItem = sdlManager.createVrHelpItem(vrHelpItemMyDownloads, 4);
            vrHelpItems.add(vrHelpItem);
            globalProperty.setVrHelp(vrHelpItems);
            ArrayList<TTSChunk> helpChunk = new ArrayList<>();
            TTSChunk chunk = TTSChunkFactory.createChunk(SpeechCapabilities.TEXT, LocalizedResources.getString(R.string.hmi_display_vr_help_item_play_show_name));
            helpChunk.add(chunk);
            TTSChunk chunk2 = TTSChunkFactory.createChunk(SpeechCapabilities.TEXT, LocalizedResources.getString(R.string.hmi_display_vr_help_item_list_my_feed));
            helpChunk.add(chunk2);
            TTSChunk chunk3 = TTSChunkFactory.createChunk(SpeechCapabilities.TEXT, LocalizedResources.getString(R.string.hmi_display_vr_help_item_list_my_shows));
            helpChunk.add(chunk3);
            TTSChunk chunk4 = TTSChunkFactory.createChunk(SpeechCapabilities.TEXT, LocalizedResources.getString(R.string.hmi_display_vr_help_item_list_my_downloads));
            helpChunk.add(chunk4);
            globalProperty.setHelpPrompt(helpChunk);
            ArrayList<TTSChunk> timeChunk = new ArrayList<>();
            TTSChunk chunk5 = TTSChunkFactory.createChunk(SpeechCapabilities.TEXT, LocalizedResources.getString(R.string.hmi_display_vr_help_item_play_show_name));
            timeChunk.add(chunk5);
            TTSChunk chunk6 = TTSChunkFactory.createChunk(SpeechCapabilities.TEXT, LocalizedResources.getString(R.string.hmi_display_vr_help_item_list_my_feed));
            timeChunk.add(chunk6);
            TTSChunk chunk7 = TTSChunkFactory.createChunk(SpeechCapabilities.TEXT, LocalizedResources.getString(R.string.hmi_display_vr_help_item_list_my_shows));
            timeChunk.add(chunk7);
            TTSChunk chunk8 = TTSChunkFactory.createChunk(SpeechCapabilities.TEXT, LocalizedResources.getString(R.string.hmi_display_vr_help_item_list_my_downloads));
            timeChunk.add(chunk8);
            globalProperty.setTimeoutPrompt(timeChunk);
            globalProperty.setCorrelationID(CorrelationIdGenerator.generateId());
            sdlManager.presenter.sdlService.sendRpc(globalProperty);
            // The remaining resume and category phrases are voice-only and need no menu entries.
            sdlManager.addVrCommand(VrCommand.RESUME_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_ARTS_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_EDUCATION_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_GAMES_HOBIES_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_GOV_ORG_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_HEALTH_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_MUSIC_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_RELIGION_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_SCIENCE_MEDICINE_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_SOCIETY_CULTURE_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_TECH_VR_COMMAND);
            sdlManager.addVrCommand(VrCommand.PLAY_TV_FILM_VR_COMMAND);
            // Subscribes only to PRNDL, whose updates are logged in onOnVehicleData.
            // SubscribeVehicleDataListener on the router receives the response.
            SubscribeVehicleData vehicleData = new SubscribeVehicleData();
            vehicleData.setPrndl(true);
            vehicleData.setCorrelationID(CorrelationIdGenerator.generateId());
            vehicleData.setOnRPCResponseListener(new SubscribeVehicleDataListener(sdlManager));
            sdlManager.presenter.sdlService.sendRpc(vehicleData);
            MainPresenter sdlRouter = sdlManager.presenter;
            // Followed channels are loaded through the presenter held by the router, and
            // ChannelVrCommandConsumer receives them. CategoryShowsFailure receives any failure.
            sdlRouter.disposables.add(sdlRouter.sdlService.getFollowingChannels().subscribe(new ChannelVrCommandConsumer(sdlRouter), new CategoryShowsFailure(sdlRouter), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            // Cleared before the file listing, so a later status does not repeat the setup even if
            // the listing fails.
            initialSetupPending = false;
            // Lists the files already on the head unit and hands the reply to
            // FallbackImagesListener. When the setup does not run but the status is a first run,
            // the listing goes to IconsUploadListener instead.
            ListFiles listFile = new ListFiles();
            listFile.setOnRPCResponseListener(new FallbackImagesListener(this));
            sdlService.sendRpc(listFile);
        } else if (hmiStatus.getFirstRun()) {
            ListFiles rpcs = new ListFiles();
            rpcs.setOnRPCResponseListener(new IconsUploadListener(this));
            sdlService.sendRpc(rpcs);
        }

        HMILevel level = hmiStatus.getHmiLevel();
        HMILevel hmi = HMILevel.HMI_FULL;
        // Resumes playback only on the change into HMI_FULL from another level, so repeated FULL
        // statuses do not restart it. hmiLevel is updated after this check so the comparison still
        // sees the old level.
        if (level == hmi && hmiLevel != hmi) {
            mainHandler.post(this::resumePlayback);
        }

        hmiLevel = hmiStatus.getHmiLevel();
    }

    @Override
    public void onOnLockScreenNotification(OnLockScreenStatus lockScreenStatus) {
        // Shows the lock screen only when it is required at HMI_FULL, and closes it by broadcast
        // when the status is OFF. Other combinations leave it as it is.
        SdlManager sdlManager = sdlRouter;
        LockScreenManager lockScreenManager = this.lockScreenManager;
        LockScreenStatus showLockScreen = lockScreenStatus.getShowLockScreen();
        if (lockScreenStatus.getHMILevel() == HMILevel.HMI_FULL && showLockScreen == LockScreenStatus.REQUIRED) {
            Intent intent = new Intent(sdlManager.context, LockScreenActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a non-activity
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The icon bitmap is attached only once it has been downloaded through
            // onOnSystemRequest; without it the activity opens with no extra.
            if (lockScreenManager.getLockScreenIcon() != null) {
                String lockScreen = "LOCKSCREEN_BITMAP_EXTRA";
                intent.putExtra(lockScreen, lockScreenManager.getLockScreenIcon());
            }

            sdlManager.context.startActivity(intent);
        } else if (showLockScreen == LockScreenStatus.OFF) {
            Intent sdlManager2 = new Intent("CLOSE_LOCK_SCREEN");
            sdlManager.context.sendBroadcast(sdlManager2);
        }
    }

    @Override
    public void onOnSystemRequest(OnSystemRequest request) {
        StringBuilder sb = new StringBuilder();
        Timber.i(sb.append("OnSystemRequest notification from SDL: ").append(request).toString(), new Object[0]);
        RequestType type = request.getRequestType();
        // Only the first lock-screen icon URL is recorded. The download starts only if the manager
        // holds no icon yet.
        if (type.equals(RequestType.LOCK_SCREEN_ICON_URL) && this.lockScreenIconUrl == null) {
            this.lockScreenIconUrl = request.getUrl();
            if (this.lockScreenIconUrl != null && lockScreenManager.getLockScreenIcon() == null) {
                lockScreenManager.downloadLockScreenIcon(this.lockScreenIconUrl, new LockScreenActivity.LockScreenIconListener(this.context.getResources()));
            }
        }

    }

    @Override
    public void onOnVehicleData(OnVehicleData data) {
        // Logs the gear position delivered by the PRNDL subscription made during setup.
        PRNDL prndl = data.getPrndl();
        StringBuilder sb = new StringBuilder();
        Timber.i(sb.append("PRNDL status was updated to: ").append(prndl.toString()).toString(), new Object[0]);
    }

    @Override
    public void onPerformInteractionResponse(PerformInteractionResponse response) {
        // Only logs the result code and info; the chosen item is not handled here.
        Result result = response.getResultCode();
        StringBuilder sb = new StringBuilder();
        Timber.i(sb.append("PerformInteraction response from SDL: ").append(result.name()).append(" Info: ").append(response.getInfo()).toString(), new Object[0]);
    }

    @Override
    public void onProxyClosed(String info, Exception e, SdlDisconnectedReason reason) {
        // Sent synchronously so local receivers run before this method continues.
        Intent intent1 = new Intent("action-proxy-closed");
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(context);
        lbm.sendBroadcastSync(intent1);

        String language = "sdl.router.startservice";
        // After a language change, a start-service broadcast with the reconnect flag is also sent.
        // Other reasons only send the local closed notice.
        if (reason.equals(SdlDisconnectedReason.LANGUAGE_CHANGE)) {
            Intent intent = new Intent(language);
            String reconnect = "RECONNECT_LANG_CHANGE";
            intent.putExtra(reconnect, true);
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onPutFileResponse(PutFileResponse response) {
        StringBuilder sb = new StringBuilder();
        sb.append("onPutFileResponse from SDL ID= ").append(response.getCorrelationID()).append(" info: ").append(response.getInfo()).append(" functionName: ").append(response.getFunctionName()).append(" success: ").append(response.getSuccess());
        Timber.i(sb.toString(), new Object[0]);
        // Dispatches on the response's correlation id. App icon uploads set the app icon,
        // now-playing uploads show the entity's artwork, and cover uploads show the fallback
        // cover. Other ids are only logged.
        if (response.getCorrelationID() == APP_ICON_REQUEST_ID) {
            try {
                sdlService.proxy.setappicon("cydarioIcon.png", CorrelationIdGenerator.generateId());
            } catch (SdlException e) {
                e.printStackTrace();
            }
        } else if (response.getCorrelationID() == PLAYBACK_REQUEST_ID) {
            Model entity = playbackManager.getCurrentEntity();
            if (entity != null) {
                String id = entity.getId();
                // Artwork files are named by the first ten characters of the entity id, so the id
                // needs at least ten characters.
                String fileName = id.substring(0, 10);
                sdlService.showDynamicText(fileName);
                // The clock is started and then paused again if nothing is playing; a playing ad
                // counts as playing.
                sdlService.startMediaClock();
                Episode currentEpisode = playbackManager.state.episode;
                boolean isPlaying = currentEpisode != null && (currentEpisode.isPlaying() || currentEpisode.isPlayingAd());
                if (!isPlaying) {
                    sdlService.pauseMediaClock();
                }
            }
        } else if (response.getCorrelationID() == COVER_REQUEST_ID) {
            String imageFile = "fallbackCover.png";
            sdlService.showDynamicText(imageFile);
        }

    }

    public final void rewind(Episode currentEpisode) {
        // Works only while the episode is playing. For example, progress 95.0 seeks to 85.0 and
        // the media clock restarts. A paused or missing episode is left unchanged.
        double rewindDelaySeconds = 10.0D;
        if (currentEpisode != null && currentEpisode.isPlaying()) {
            double currentProgress = currentEpisode.getProgress();
            double offsetProgress = currentProgress - rewindDelaySeconds;
            currentEpisode.seek(offsetProgress);
            sdlService.startMediaClock();
        }
    }

    /**
     * Shows the manager's current entity on the head unit; true asks for the progress display used
     * while a list is loading.
     */
    public void updateMediaDisplay(boolean isProgress) {
        CydarioEntity currentEntity = playbackManager.getCurrentEntity();
        sdlService.showEntity(currentEntity, isProgress);
    }

    /**
     * Shows a channel list as an SDL choice set, reusing the set cached under id when its first
     * channel id still matches. Otherwise the old set is deleted and a new one is built and sent.
     */
    public final void presentChannelChoices(String id, ArrayList<ChannelEntity> entities, String name, TriggerSource source) {
        QueueEntry selectedChoiceSet;
        // A null or empty list does not create a set; the localized no-show message is passed to
        // showErrorAlert instead.
        if (entities != null && entities.size() != 0) {
            selectedChoiceSet = choiceSets.get(id);
            String entityId = QueueEntry.firstChannelId(entities);
            // Unchanged list: the cached set is shown again at once, without sending another
            // create request.
            if (QueueEntry.hasId(selectedChoiceSet, entityId)) {
                app.util.AppHelpers.sendPerformInteraction(this, selectedChoiceSet, source);
            } else {
                if (selectedChoiceSet != null) {
                    // The outdated set is deleted from the head unit before its map entry is
                    // replaced below.
                    app.util.AppHelpers.deleteInteractionChoiceSet(this, selectedChoiceSet.position);
                }

                entityId = QueueEntry.firstChannelId(entities);
                selectedChoiceSet = new QueueEntry(entityId, name, VrListType.SHOWS);
                int choiceId = CorrelationIdGenerator.generateId();
                // position holds the new choice set id and count the first choice id. Both are
                // fresh correlation ids, so they do not collide with other requests.
                selectedChoiceSet.position = CorrelationIdGenerator.generateId();
                selectedChoiceSet.count = choiceId;
                CreateInteractionChoiceSet interaction12 = new CreateInteractionChoiceSet();
                ArrayList<Choice> interactionChoices = new ArrayList<>();
                ArrayList<String> existingChoiceNames = new ArrayList<>();

                // choiceId rises in the loop header and i at the end of the body, so the two stay
                // in step. For example, three channels starting at choice id 100 get ids 100, 101
                // and 102. Names are cut to at most 60 characters.
                for (int i = 0; i < entities.size(); choiceId++) {
                    String fullTitle = entities.get(i).getName();
                    int length = fullTitle.length();
                    int max = Math.min(length, 60);
                    String title = fullTitle.substring(0, max);
                    Choice choice = new Choice();
                    choice.setChoiceID(choiceId);
                    choice.setMenuName(title);
                    ArrayList<String> vrCommands = new ArrayList<>();
                    StringBuilder channelName = new StringBuilder();
                    channelName.append("(").append(LocalizedResources.getString(R.string.hmi_interaction_view_prefix));
                    channelName.append(" ").append(i + 1).append(") ").append(title);
                    vrCommands.add(channelName.toString());
                    // A title already used earlier in this set is not added again as a voice
                    // command, so two same-named channels do not share that phrase; they keep
                    // their numbered phrases.
                    if (!existingChoiceNames.contains(title)) {
                        existingChoiceNames.add(title);
                        vrCommands.add(title);
                    }

                    // Third phrase: the prefix followed directly by the number, with no space,
                    // e.g. prefix plus "2" for the second channel.
                    String vrCommand = LocalizedResources.getString(R.string.hmi_interaction_view_prefix) + (i + 1);
                    vrCommands.add(vrCommand);
                    choice.setVrCommands(vrCommands);
                    interactionChoices.add(choice);
                    i++;
                }

                interaction12.setChoiceSet(interactionChoices);
                int choiceSetId = selectedChoiceSet.position;
                interaction12.setInteractionChoiceSetID(choiceSetId);
                int correlationId = CorrelationIdGenerator.generateId();
                interaction12.setCorrelationID(correlationId);
                interaction12.setOnRPCResponseListener(new ShowsResponseListener(this, selectedChoiceSet, source));
                sdlService.sendRpc(interaction12);
                // Stored only after the create request is sent. The response goes to
                // ShowsResponseListener with the set and trigger source.
                choiceSets.put(id, selectedChoiceSet);
            }
        } else {
            String showError = LocalizedResources.getString(R.string.hmi_alert_error_no_show);
            app.util.AppHelpers.showErrorAlert(this, showError);
        }
    }

    /**
     * Same caching and choice building as presentChannelChoices, but for episodes. The set is
     * typed EPISODES, each choice carries a dynamic play image, phrases use the play prefix, an
     * empty list shows the no-episode alert, and the response goes to EpisodesLoadListener.
     */
    public final void presentEpisodeChoices(String id, ArrayList<CydarioEntity> entities, String name, TriggerSource source) {
        QueueEntry selectedChoiceSet;
        if (entities != null && entities.size() != 0) {
            selectedChoiceSet = choiceSets.get(id);
            String entityId = QueueEntry.firstEntityId(entities);
            if (QueueEntry.hasId(selectedChoiceSet, entityId)) {
                app.util.AppHelpers.sendPerformInteraction(this, selectedChoiceSet, source);
            } else {
                if (selectedChoiceSet != null) {
                    app.util.AppHelpers.deleteInteractionChoiceSet(this, selectedChoiceSet.position);
                }

                entityId = QueueEntry.firstEntityId(entities);
                selectedChoiceSet = new QueueEntry(entityId, name, VrListType.EPISODES);
                int choiceId = CorrelationIdGenerator.generateId();
                selectedChoiceSet.position = CorrelationIdGenerator.generateId();
                selectedChoiceSet.count = choiceId;
                CreateInteractionChoiceSet interactionC = new CreateInteractionChoiceSet();
                ArrayList<Choice> interactionChoices = new ArrayList<>();
                ArrayList<String> existingChoiceNames = new ArrayList<>();

                for (int i = 0; i < entities.size(); choiceId++) {
                    String fullTitle = entities.get(i).getName();
                    int length = fullTitle.length();
                    int max = Math.min(length, 60);
                    String title = fullTitle.substring(0, max);
                    Image episodeImage = new Image();
                    episodeImage.setValue("episodePlay6.png");
                    episodeImage.setImageType(ImageType.DYNAMIC);
                    Choice choice = new Choice();
                    choice.setChoiceID(choiceId);
                    choice.setMenuName(title);
                    choice.setImage(episodeImage);
                    ArrayList<String> vrCommands = new ArrayList<>();
                    StringBuilder episodeName = new StringBuilder();
                    episodeName.append("(").append(LocalizedResources.getString(R.string.hmi_interaction_play_prefix));
                    episodeName.append(" ").append(i + 1).append(") ").append(title);
                    vrCommands.add(episodeName.toString());
                    if (!existingChoiceNames.contains(title)) {
                        existingChoiceNames.add(title);
                        vrCommands.add(title);
                    }

                    String vrCommand = LocalizedResources.getString(R.string.hmi_interaction_play_prefix) + (i + 1);
                    vrCommands.add(vrCommand);
                    choice.setVrCommands(vrCommands);
                    interactionChoices.add(choice);
                    i++;
                }

                interactionC.setChoiceSet(interactionChoices);
                int choiceSetId = selectedChoiceSet.position;
                interactionC.setInteractionChoiceSetID(choiceSetId);
                int correlationId = CorrelationIdGenerator.generateId();
                interactionC.setCorrelationID(correlationId);
                interactionC.setOnRPCResponseListener(new EpisodesLoadListener(this, selectedChoiceSet, source));
                sdlService.sendRpc(interactionC);
                choiceSets.put(id, selectedChoiceSet);
            }
        } else {
            String showError = LocalizedResources.getString(R.string.hmi_alert_error_no_episode);
            app.util.AppHelpers.showErrorAlert(this, showError);
        }
    }

    public final void fastForward(Episode currentEpisode) {
        // Works only while the episode is playing. For example, progress 120.0 seeks to 150.0 and
        // the media clock restarts.
        double skipSeconds = 30.0D;
        if (currentEpisode != null && currentEpisode.isPlaying()) {
            double currentProgress = currentEpisode.getProgress();
            double offsetProgress = currentProgress + skipSeconds;
            currentEpisode.seek(offsetProgress);
            sdlService.startMediaClock();
        }
    }

    /**
     * Plays a fetched list in duration order: drops zero-duration entries, merges by source,
     * sorts, rebuilds the queue and plays the first entity.
     */
    public final void loadAndPlayEpisodes(ArrayList<CydarioEntity> entities, SortOrder order) {
        Iterator<CydarioEntity> iterator = entities.iterator();
        while (iterator.hasNext()) {
            CydarioEntity currentEntity = iterator.next();
            // Zero-duration entities are removed from the caller's own list through the iterator,
            // which is the way to remove items while iterating without a
            // ConcurrentModificationException.
            if (currentEntity.getDuration() == 0.0D) {
                iterator.remove();
            }
        }

        ArrayList<String> items = new ArrayList<>(Arrays.asList("feed", "recommended", "trending"));
        // The source names "feed", "recommended" and "trending" are passed to mergeBySource along with the
        // filtered list.
        ArrayList<CydarioEntity> finalEntities = app.util.AppHelpers.mergeBySource(entities, new ArrayList<>(), items, 0);

        // DurationComparator orders by duration in the requested direction; the long-drive path
        // sorts descending and the short-drive path ascending.
        DurationComparator comparator = new DurationComparator(order);
        Collections.sort(finalEntities, comparator);
        episodes = finalEntities;
        // Expects at least one entity to remain after filtering and merging; get(0) throws on an
        // empty list.
        CydarioEntity firstEntity = finalEntities.get(0);

        // The queue is built from the whole sorted list, with 2 passed to EntityQueue.
        // updateQueueFrom starts it at the first entity, which is then played.
        EntityQueue queue = new EntityQueue(finalEntities, uiScheduler, 2);
        episodeRepository.updateQueueFrom(firstEntity, queue);
        CydarioEntity currentEntity = finalEntities.get(0);
        sdlService.playEntity(currentEntity);
    }
}
