/*
 * Connects media-session client commands to the app's player and keeps the session's playback
 * state, metadata and queue in step with it. The constructor publishes an initial state and
 * metadata, then subscribes six consumers to the player's queues and state streams. Those
 * consumers call back into buildPlaybackState and updateMetadata, which share the title,
 * channelName, artwork, imageUrl and activeQueueId fields. Transport callbacks act on the loaded
 * episode when there is one. Otherwise they fall back to the queue, or to search-driven loading
 * through MediaBrowserHelper.
 */
package app.auto.browse;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.nativeapp.R;

import app.model.Episode;
import app.player.queue.EntityQueue;
import app.player.queue.QueueController;
import app.playback.PlaybackManager;
import app.storage.ImageUrls;
import app.user.session.ChannelFollowManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import timber.log.Timber;

public class MediaSessionCallback
extends MediaSessionCompat.Callback {
    /**
     * Last bitmap delivered by ArtworkLoadCallback. updateMetadata embeds it as art and icon, so
     * metadata published before a load completes carries the previous image or null.
     */
    public Bitmap artwork;
    public EntityQueue playlist;
    /**
     * Entities from the last browse result, set by BrowseResultListener. onPlayFromMediaId
     * searches this list and does nothing while it is null.
     */
    public ArrayList<CydarioEntity> entities;
    /**
     * Raw image value of the last artwork request. updateMetadata starts a new load only when the
     * image differs from it.
     */
    public String imageUrl = "";
    public String title = "";
    public String channelName = "";
    /**
     * Queue id of the playing item, set by PlayEntityConsumer and reported in every built playback
     * state. It is 0 when no queue item matched.
     */
    public long activeQueueId = 0L;
    public int state = 0;
    /**
     * Kept in a field because Picasso holds Target instances only weakly. Without this reference
     * the callback could be collected before the bitmap arrives.
     */
    public Target artworkLoader = new ArtworkLoadCallback(this);
    /**
     * Last now-queue list seen by QueueUpdateConsumer, compared with each emission so that
     * unchanged queues are skipped.
     */
    public List<PlayQueueItem> playQueue = new ArrayList<>();
    /**
     * Passed with playQueue to AppUtils.buildQueueItems whenever the session queue is rebuilt.
     */
    public List<PlayQueueItem> upcomingQueue = new ArrayList<>();
    public Context context;
    public final MediaSessionCompat mediaSession;
    public final PlaybackManager appModel;
    public final MediaBrowserHelper repository;
    public final ChannelFollowManager carChecker;
    public final QueueController queueSource;
    /**
     * Owns the six stream subscriptions made in the constructor. loadPopularShows uses the
     * helper's disposables instead.
     */
    public CompositeDisposable disposables;

    public MediaSessionCallback(Context context, MediaSessionCompat mediaSession, PlaybackManager playbackManager, MediaBrowserHelper mediaBrowserHelper, ChannelFollowManager channelFollowManager) {
        this.context = context;
        this.mediaSession = mediaSession;
        this.appModel = playbackManager;
        this.repository = mediaBrowserHelper;
        this.carChecker = channelFollowManager;
        this.queueSource = playbackManager.queueController;
        Episode episode = playbackManager.state.episode;
        // Playback state codes: 3 playing, 2 paused, 6 buffering, 8 connecting, 0 none
        int n;
        // The checks run in priority order, so an episode that is both playing and ready reports
        // 3, not 2. A loaded episode that is neither ready nor stalled reports 8.
        if (episode != null) {
            if (episode.isPlaying() || episode.isPlayingAd()) {
                n = 3;
            } else if (episode.isReady()) {
                n = 2;
            } else if (episode.isStalled()) {
                n = 6;
            } else if (episode.isLoaded()) {
                n = 8;
            } else {
                n = 0;
            }
        } else {
            n = 0;
        }
        PlaybackStateCompat playbackState = this.buildPlaybackState(n);
        mediaSession.setPlaybackState(playbackState);
        CydarioEntity entity = playbackManager.getCurrentEntity();
        // With no current entity, the session keeps whatever metadata it had and no artwork load
        // starts.
        if (entity != null) {
            this.updateMetadata(entity.getName(), entity.getChannelName(), entity.getImage(), entity.getDuration());
        }
        String queueTitle = context.getString(R.string.upcoming_title);
        mediaSession.setQueueTitle(queueTitle);
        QueueController queueController = playbackManager.queueController;
        this.disposables = new CompositeDisposable();
        // Queue 0 drives the session queue through QueueUpdateConsumer, and queue 1 goes to
        // SubscribedShowsConsumer. Errors from either stream are dropped by the no-op consumers.
        Disposable nowQueueSubscription = queueController.queueAt(0).getAllItems().subscribe(new QueueUpdateConsumer(this, playbackManager), IgnoreErrorConsumer.INSTANCE);
        this.disposables.add(nowQueueSubscription);
        Disposable upNextSubscription = queueController.queueAt(1).getAllItems().subscribe(new SubscribedShowsConsumer(this, playbackManager), IgnoreErrorSubscriber.INSTANCE);
        this.disposables.add(upNextSubscription);
        // Errors on the four player-state streams are not handled here. RxJava's missing-error
        // handler forwards them to RxJavaPlugins.onError.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = Functions.emptyConsumer();
        this.disposables.add(playbackManager.state.playstate.subscribe(new PlayStateConsumer(this), onError, onComplete, onSubscribe));
        this.disposables.add(playbackManager.state.entityAdded.subscribe(new PlayEntityConsumer(this), onError, onComplete, onSubscribe));
        this.disposables.add(playbackManager.state.nowPlaying.subscribe(new PlaybackStateConsumer(this), onError, onComplete, onSubscribe));
        this.disposables.add(playbackManager.state.duration.subscribe(new ProgressConsumer(this), onError, onComplete, onSubscribe));
    }

    public final PlaybackStateCompat buildPlaybackState(int n) {
        Episode episode = this.appModel.state.episode;
        List<PlaybackStateCompat.CustomAction> arrayList = new ArrayList<>();
        // Any fractional part of the progress is dropped before scaling to milliseconds, e.g. 12.7
        // becomes 12000. With no episode the position is 0.
        long position = episode != null ? (long) episode.getProgress() * 1000L : 0L;
        // The update time lets clients extrapolate the position from elapsed realtime at speed
        // 1.0.
        long l = SystemClock.elapsedRealtime();
        long l2 = this.activeQueueId;
        String string2 = this.context.getString(R.string.car_action_rewind);
        if (TextUtils.isEmpty("com.cydario.app.auto.REWIND")) {
            throw new IllegalArgumentException("You must specify an action to build a CustomAction");
        }
        // An empty label resource throws IllegalArgumentException before any state is built. The
        // same check guards each of the four actions.
        if (TextUtils.isEmpty(string2)) {
            throw new IllegalArgumentException("You must specify a name to build a CustomAction");
        }
        arrayList.add(new PlaybackStateCompat.CustomAction.Builder("com.cydario.app.auto.REWIND", string2, R.drawable.ic_auto_rewind).build());
        String string3 = this.context.getString(R.string.car_action_fast_forward);
        if (TextUtils.isEmpty("com.cydario.app.auto.FAST_FORWARD")) {
            throw new IllegalArgumentException("You must specify an action to build a CustomAction");
        }
        if (TextUtils.isEmpty(string3)) {
            throw new IllegalArgumentException("You must specify a name to build a CustomAction");
        }
        arrayList.add(new PlaybackStateCompat.CustomAction.Builder("com.cydario.app.auto.FAST_FORWARD", string3, R.drawable.ic_auto_fast_forward).build());
        String string4 = this.context.getString(R.string.car_action_skip_to_previous);
        if (TextUtils.isEmpty("com.cydario.app.auto.SKIP_TO_PREVIOUS")) {
            throw new IllegalArgumentException("You must specify an action to build a CustomAction");
        }
        if (TextUtils.isEmpty(string4)) {
            throw new IllegalArgumentException("You must specify a name to build a CustomAction");
        }
        arrayList.add(new PlaybackStateCompat.CustomAction.Builder("com.cydario.app.auto.SKIP_TO_PREVIOUS", string4, R.drawable.ic_auto_skip_previous).build());
        String string5 = this.context.getString(R.string.car_action_skip_to_next);
        if (TextUtils.isEmpty("com.cydario.app.auto.SKIP_TO_NEXT")) {
            throw new IllegalArgumentException("You must specify an action to build a CustomAction");
        }
        if (TextUtils.isEmpty(string5)) {
            throw new IllegalArgumentException("You must specify a name to build a CustomAction");
        }
        arrayList.add(new PlaybackStateCompat.CustomAction.Builder("com.cydario.app.auto.SKIP_TO_NEXT", string5, R.drawable.ic_auto_skip_next).build());
        // Custom actions are added in the order rewind, fast forward, previous, next, and they
        // appear in the state in that order.
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder().setState(n, position, 1.0f, l).setActions(2566L).setActiveQueueItemId(l2);
        for (PlaybackStateCompat.CustomAction customAction : arrayList) {
            stateBuilder.addCustomAction(customAction);
        }
        return stateBuilder.build();
    }

    /**
     * Fetches popular shows and episodes on the io scheduler, maps the response with
     * ModuleResponseMapper, and observes on the repository's main-thread scheduler. Results go to
     * ModuleListConsumer and errors to ModuleErrorConsumer, and both report to a FeedResultHandler
     * for this callback.
     */
    public final void loadPopularShows() {
        MediaBrowserHelper mediaBrowserHelper = this.repository;
        FeedResultHandler feedResultHandler = new FeedResultHandler(this);
        CompositeDisposable helperDisposables = mediaBrowserHelper.disposables;
        CydarioFeedRepository dataSource = mediaBrowserHelper.feedRepository;
        Observable popularShows = dataSource.networkService.getPopularShowsAndEpisodes().subscribeOn(Schedulers.io()).map(ModuleResponseMapper.INSTANCE).observeOn(dataSource.mainThread);
        // The subscription lives in the helper's disposables, so disposing this callback's own set
        // does not cancel it.
        helperDisposables.add(popularShows.subscribe(new ModuleListConsumer(mediaBrowserHelper, feedResultHandler), new ModuleErrorConsumer(mediaBrowserHelper, feedResultHandler), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
    }

    /**
     * Stores the title and channel name so that ProgressConsumer and ArtworkLoadCallback can
     * republish them later. It then publishes metadata at once, using whatever artwork is
     * currently held.
     */
    public final void updateMetadata(String title, String channelName, String image, double duration) {
        this.title = title;
        this.channelName = channelName;
        MediaMetadataCompat.Builder b = new MediaMetadataCompat.Builder();
        b.putString("android.media.metadata.DISPLAY_TITLE", title);
        b.putString("android.media.metadata.TITLE", title);
        b.putString("android.media.metadata.ALBUM", channelName);
        b.putString("android.media.metadata.DISPLAY_SUBTITLE", channelName);
        b.putBitmap("android.media.metadata.ART", this.artwork);
        b.putBitmap("android.media.metadata.DISPLAY_ICON", this.artwork);
        // Seconds become milliseconds with the fraction dropped first, e.g. 93.9 gives 93000.
        long l = (long) duration * 1000L;
        b.putLong("android.media.metadata.DURATION", l);
        this.mediaSession.setMetadata(b.build());
        // A null or empty image, as ProgressConsumer passes, or a repeat of the last image starts
        // no load. The image is recorded before it is resolved, so a URL that resolves empty is
        // not retried for the same image.
        if (!TextUtils.isEmpty(image) && !image.equals(this.imageUrl)) {
            this.imageUrl = image;
            String string4 = ImageUrls.resolveUrl(image, 400, 400);
            if (!TextUtils.isEmpty(string4)) {
                // The bitmap arrives asynchronously in ArtworkLoadCallback, which republishes the
                // metadata with it.
                Picasso.with(this.context).load(string4).into(this.artworkLoader);
            }
        }
    }

    @Override
    public void onCustomAction(String action, Bundle extras) {
        Episode episode = this.appModel.state.episode;
        // Every custom action needs a loaded episode, and without one the action is ignored.
        if (episode == null) return;
        switch (action) {
            case "com.cydario.app.auto.SKIP_TO_PREVIOUS": {
                Timber.i("skip to previous action: " + action, new Object[0]);
                // Previous restarts the current episode from 0 rather than moving back in the
                // queue.
                episode.seek(0.0);
                break;
            }
            case "com.cydario.app.auto.FAST_FORWARD": {
                Timber.i("fast forward action: " + action, new Object[0]);
                // Seeks are in seconds relative to the current progress, e.g. progress at 40 moves
                // to 55.
                episode.seek(episode.getProgress() + 15.0);
                break;
            }
            case "com.cydario.app.auto.REWIND": {
                Timber.i("rewind action: " + action, new Object[0]);
                episode.seek(episode.getProgress() - 15.0);
                break;
            }
            case "com.cydario.app.auto.SKIP_TO_NEXT": {
                Timber.i("skip to next action: " + action, new Object[0]);
                // Next hands over to queueSource.startPlayback(true), the same call that
                // onSkipToNext makes.
                this.queueSource.startPlayback(true);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onPause() {
        Timber.i("onPause is triggered", new Object[0]);
        Episode episode = this.appModel.state.episode;
        if (episode != null) {
            episode.pause();
        }
    }

    /**
     * Resumes a loaded episode, or else plays the manager's current entity. With neither, it
     * publishes a paused state so the client still receives a state update.
     */
    @Override
    public void onPlay() {
        Timber.i("onPlay is triggered", new Object[0]);
        Episode episode = this.appModel.state.episode;
        if (episode != null) {
            episode.play();
        } else {
            CydarioEntity cydarioEntity = this.appModel.getCurrentEntity();
            if (cydarioEntity != null) {
                this.appModel.play(cydarioEntity);
            } else {
                PlaybackStateCompat playbackState = this.buildPlaybackState(2);
                this.mediaSession.setPlaybackState(playbackState);
            }
        }
    }

    /**
     * Looks the id up in the last browsed entities by equality with a new CydarioEntity. An unknown
     * id, or no browse yet, does nothing. Otherwise the queue is rebuilt from the browsed playlist
     * before playback.
     */
    @Override
    public void onPlayFromMediaId(String mediaId, Bundle bundle) {
        CydarioEntity entity = null;
        if (this.entities != null) {
            CydarioEntity cydarioEntity = new CydarioEntity(mediaId);
            int n = this.entities.indexOf(cydarioEntity);
            if (n != -1) {
                entity = this.entities.get(n);
            }
        }
        if (entity == null) return;
        QueueController queueController = this.queueSource;
        EntityQueue entityQueue = this.playlist;
        queueController.updateQueueFrom(entity, entityQueue);
        this.appModel.play(entity);
    }

    @Override
    public void onPlayFromSearch(String query, Bundle bundle) {
        Timber.i("playFromSearch  query= " + query + " extras=" + bundle, new Object[0]);
        // The loaded episode is unloaded by its identifiers before the query is routed.
        Episode episode = this.appModel.state.episode;
        if (episode != null) {
            this.appModel.unloadMatching(episode.getIdentifiers());
        }
        // Matching is a case-sensitive substring test, checked in order. 'download feed' goes to
        // downloads, 'Downloads' misses the first test and falls through to popular shows, and
        // 'feed' also needs at least one followed channel.
        if (TextUtils.isEmpty(query)) {
            this.loadPopularShows();
        } else if (query.contains("download")) {
            MediaBrowserHelper mediaBrowserHelper = this.repository;
            Context context = this.context;
            EmptyAwareFeedHandler emptyAwareFeedHandler = new EmptyAwareFeedHandler(this);
            mediaBrowserHelper.loadDownloads(context, emptyAwareFeedHandler);
        } else if (query.contains("feed") && this.carChecker.hasFollowingChannels()) {
            MediaBrowserHelper mediaBrowserHelper = this.repository;
            BrowseResultListener browseResultListener = new BrowseResultListener(this);
            mediaBrowserHelper.loadSubscribedFeed(browseResultListener);
        } else {
            this.loadPopularShows();
        }
    }

    @Override
    public void onSkipToNext() {
        Timber.i("onSkipToNext is triggered", new Object[0]);
        this.queueSource.startPlayback(true);
    }

    @Override
    public void onSkipToPrevious() {
        Timber.i("onSkipToPrevious is triggered", new Object[0]);
        Episode episode = this.appModel.state.episode;
        if (episode != null) {
            episode.seek(0.0);
        }
    }

    @Override
    public void onSkipToQueueItem(long l) {
        // Finds the position of the queue id in the session's queue. That position is then read as
        // an index into nowQueue followed by upNextQueue.
        Iterator<MediaSessionCompat.QueueItem> iterator = this.mediaSession.getController().getQueue().iterator();
        int n = -1;
        int n2 = 0;
        while (iterator.hasNext()) {
            if (l == iterator.next().getQueueId()) {
                n = n2;
                break;
            }
            ++n2;
        }
        QueueController queueController = this.queueSource;
        int nowSize = queueController.nowQueue.size();
        CydarioEntity cydarioEntity;
        // For example, with 2 items in nowQueue, position 3 pops index 1 of upNextQueue. An id
        // that is not found leaves n at -1, which takes the nowQueue branch.
        if (n < nowSize) {
            cydarioEntity = queueController.nowQueue.popAt(n);
        } else {
            cydarioEntity = queueController.upNextQueue.popAt(n - nowSize);
        }
        // A null result from the pop ends the call without changing playback.
        if (cydarioEntity == null) return;
        this.appModel.play(cydarioEntity);
    }

    @Override
    public void onStop() {
        Timber.i("onStop is triggered", new Object[0]);
        // Stop is handled the same way as onPause.
        Episode episode = this.appModel.state.episode;
        if (episode != null) {
            episode.pause();
        }
    }
}
