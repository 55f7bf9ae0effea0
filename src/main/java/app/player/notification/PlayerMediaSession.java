/*
 * Keeps one Android media session in step with the player, and keeps the player service in the
 * foreground while needed. The constructor builds the session, installs the session callback and
 * an initial playback state, and subscribes to the player's entityAdded, loadingSuccess,
 * nowPlaying and playstate streams. The session's media-button and session-activity intents both
 * broadcast a headset play action. updateForeground() either starts and binds
 * StitchedPlayerService, or, once a service is attached, moves it into or out of the foreground
 * and toggles autoplay according to a state code.
 */
package app.player.notification;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.player.stitched.StitchedPlayerService;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.player.StitchedEpisode;
import com.cydario.playerapi.receiver.MediaBroadcastReceiver;

import app.di.AppComponentImpl;
import app.playback.PlaybackManager;
import app.privacy.PrivacyPolicyRepository;
import app.cast.audio.PlayerSettings;
import com.squareup.picasso.Target;

import unnamed.ChannelEntityConsumer;
import unnamed.PlaybackStateListener;
import unnamed.StitchedEpisodeHandler;

import java.util.Objects;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class PlayerMediaSession {
    @SuppressLint("StaticFieldLeak")
    public static PlayerMediaSession instance;
    public StitchedEpisode episode;
    /**
     * Title and subtitle are overwritten on every updateMetadata call, including with null.
     */
    public String title;
    public String subtitle;
    public String imageUrl;
    /**
     * Holds the last non-null cover passed to updateMetadata; a later null cover leaves it
     * unchanged.
     */
    public Bitmap artwork;
    public CydarioEntity entity;
    /**
     * While this is null, updateForeground can start the service. The foreground state is driven
     * only once the service is set.
     */
    public StitchedPlayerService service;
    public final Application application;
    public final CompositeDisposable disposables;
    /**
     * Decoded once from a bundled drawable when the session object is created.
     */
    public final Bitmap fallbackCover;
    /**
     * Passed to bindService in updateForeground.
     */
    public final ServiceConnection serviceConnection;
    public PlaybackManager playerApi;
    public PrivacyPolicyRepository preferences;
    /**
     * Receives transport commands from the session. It is set in the constructor before it is
     * registered.
     */
    public MediaSessionCompat.Callback callback;
    /**
     * Target for asynchronous cover-image loads. It is kept in a field because Picasso holds
     * targets weakly, and a target referenced only locally could be collected before the image
     * arrives.
     */
    public Target metadataCoverImageTarget;
    public final MediaSessionCompat mediaSession;

    /**
     * The application must be an CydarioApplication whose component is an AppComponentImpl;
     * otherwise the casts below throw ClassCastException.
     */
    public PlayerMediaSession(Application application, DefaultConstructorMarker marker) {
        this.application = application;
        disposables = new CompositeDisposable();
        fallbackCover = BitmapFactory.decodeResource(application.getResources(), R.drawable.fallback_list);
        serviceConnection = new PlayerServiceConnection(this);
        AppComponentImpl component = ((CydarioApplication) application).appComponent;
        PlaybackManager playbackManager = component.getPlaybackManager();
        Objects.requireNonNull(playbackManager, "Cannot return null from a non-@Nullable component method");
        playerApi = playbackManager;
        PrivacyPolicyRepository repository = component.getPrivacyPolicyRepository();
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
        preferences = repository;
        callback = new MediaSessionCallback(this);
        metadataCoverImageTarget = new NotificationCoverTarget(this);
        // The component name points at MediaBroadcastReceiver in this app's package, so
        // media-button events are routed there.
        ComponentName componentName = new ComponentName(application.getPackageName(), MediaBroadcastReceiver.class.getName());
        // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for the same
        // action, so only the one made here stays valid.
        PendingIntent broadcast = PendingIntent.getBroadcast(application, 0,
                new Intent("com.cydario.app.audio.ACTION_HEADSET_PLAY"), PendingIntent.FLAG_CANCEL_CURRENT);
        MediaSessionCompat mediaSessionCompat = new MediaSessionCompat(application, "Player2", componentName, broadcast);
        mediaSessionCompat.setMediaButtonReceiver(broadcast);
        // The same broadcast serves as the session activity, so launching the session's UI sends
        // the headset play broadcast instead of opening a screen.
        mediaSessionCompat.setSessionActivity(broadcast);
        mediaSessionCompat.setFlags(3);
        MediaSessionCompat.Callback sessionCallback = callback;
        if (sessionCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        mediaSessionCompat.setCallback(sessionCallback, null);
        // An initial state is published before any playback event, so controllers have a state to
        // read from the start.
        PlaybackStateCompat initialState = buildPlaybackState(3);
        mediaSessionCompat.setPlaybackState(initialState);
        // Assigned before the subscriptions below, so a handler that runs during subscribe already
        // finds the session.
        mediaSession = mediaSessionCompat;
        PlaybackManager api = playerApi;
        if (api == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
            throw null;
        }
        // Each player stream goes to its own handler, and all four subscriptions are collected in
        // disposables.
        Observable onEntityAdded = api.state.entityAdded;
        ChannelEntityConsumer entityConsumer = new ChannelEntityConsumer<>(2, this);
        // No real error handler is supplied, so stream errors go to RxJava's global error handler.
        Consumer<Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<Object> onSubscribe = Functions.emptyConsumer();
        disposables.add(onEntityAdded.subscribe(entityConsumer, onError, onComplete, onSubscribe));
        PlaybackManager api2 = playerApi;
        if (api2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
            throw null;
        }
        disposables.add(api2.state.loadingSuccess.subscribe(new StitchedEpisodeHandler<>(0, this), onError, onComplete, onSubscribe));
        PlaybackManager api3 = playerApi;
        if (api3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
            throw null;
        }
        // nowPlaying events go to ResetConsumer, which is given this object.
        disposables.add(api3.state.nowPlaying.subscribe(new ResetConsumer<>(this), onError, onComplete, onSubscribe));
        PlaybackManager api4 = playerApi;
        if (api4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
            throw null;
        }
        disposables.add(api4.state.playstate.subscribe(new PlaybackStateListener<>(3, this), onError, onComplete, onSubscribe));
    }

    /**
     * Calls updateForeground, but replaces startService with false whenever the bit with value 2
     * is set in mask. For example, mask 2 or 3 gives false, while mask 0 or 1 passes startService
     * through unchanged.
     */
    public static void updatePlaybackState$default(PlayerMediaSession playerMediaSession, int state, boolean startService, int mask) {
        playerMediaSession.updateForeground(state, (mask & 2) != 0 ? false : startService);
    }

    /**
     * Builds a state with position 1 and speed 1.0, stamped with elapsedRealtime(). Session
     * clients use that stamp to advance the shown position from the moment of the update. The
     * allowed actions are a fixed mask.
     */
    public final PlaybackStateCompat buildPlaybackState(int state) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        PlaybackStateCompat playbackState = new PlaybackStateCompat.Builder().setState(state, 1L, 1.0F, elapsedRealtime).setActions(566L).build();
        Intrinsics.checkNotNullExpressionValue(playbackState, "PlaybackStateCompat.Buil\u2026\n                .build()");
        return playbackState;
    }

    /**
     * Builds the metadata from scratch on each call, leaving out any null argument. A null title
     * therefore removes the shown title instead of keeping the old one.
     */
    public final void updateMetadata(String title, String subtitle, Bitmap cover) {
        this.title = title;
        this.subtitle = subtitle;
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        if (title != null) {
            builder.putString("android.media.metadata.DISPLAY_TITLE", title);
            builder.putString("android.media.metadata.TITLE", title);
        }
        if (subtitle != null) {
            builder.putString("android.media.metadata.ALBUM", subtitle);
            builder.putString("android.media.metadata.DISPLAY_SUBTITLE", subtitle);
        }
        if (cover != null) {
            this.artwork = cover;
            // The cover goes into the album-art key only when PlayerSettings.INSTANCE.isBuffering
            // is true. The display-icon key always gets it.
            if (PlayerSettings.INSTANCE.isBuffering) {
                builder.putBitmap("android.media.metadata.ALBUM_ART", cover);
            }
            builder.putBitmap("android.media.metadata.DISPLAY_ICON", cover);
        }
        // Any exception while building or setting the metadata is discarded, so a failed update
        // does not reach the caller.
        try {
            MediaSessionCompat session = this.mediaSession;
            MediaMetadataCompat metadata = builder.build();
            session.setMetadata(metadata);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Works in two modes. If asked to start while no service is attached, it starts
     * StitchedPlayerService and binds to it, ignoring state. Otherwise, with a service attached,
     * it acts on state code 2, 3, -1 or 1. Any other code, or no service, does nothing.
     */
    public final void updateForeground(int state, boolean startService) {
        if (startService && this.service == null) {
            Intent intent = new Intent(application, StitchedPlayerService.class);
            // From Android O on, a background start must use startForegroundService, after which
            // the service has a short time to call startForeground before the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Object[] args = new Object[0];
                Timber.i("starting StitchedPlayerService in the foreground", args);
                application.startForegroundService(intent);
            } else {
                application.startService(intent);
            }
            // Binding lets serviceConnection receive the running service.
            application.bindService(intent, serviceConnection, 1);
        } else {
            StitchedPlayerService service = this.service;
            if (service != null) {
                Integer integer = state;
                if (integer == null || integer.intValue() != 2) {
                    if (integer == null || integer.intValue() != 3) {
                        if (integer == null || integer.intValue() != -1) {
                            // Code 1: leaves the foreground and removes the notification, then
                            // turns autoplay off.
                            if (integer != null && integer.intValue() == 1) {
                                service.stopForeground(true);
                                Object[] args = new Object[0];
                                Timber.i("stopForeground for loaded player notification", args);
                                PlaybackManager api = service.playerApi;
                                if (api == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                                    throw null;
                                }
                                api.setAutoplay(false);
                            }
                        } else {
                            // Code -1: runs only when the player has a current entity. It builds a
                            // fresh notification for that entity, promotes the service to the
                            // foreground with it and turns autoplay on. With no entity, nothing
                            // changes.
                            PlaybackManager api = service.playerApi;
                            if (api == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                                throw null;
                            }
                            CydarioEntity entity = api.getCurrentEntity();
                            if (entity != null) {
                                PlaybackNotificationManager notificationManager = service.notificationManager;
                                if (notificationManager == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                                    throw null;
                                }
                                Intrinsics.checkNotNullExpressionValue(entity, "it");
                                Notification notification = notificationManager.buildNotification(entity);
                                String message = "startForeground for loaded player notification: " + notification;
                                Object[] args = new Object[0];
                                Timber.i(message, args);
                                // Every foreground call here uses the same notification id, so
                                // each call replaces the shown notification instead of adding
                                // another.
                                service.startForeground(93, notification);
                                PlaybackManager api2 = service.playerApi;
                                if (api2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                                    throw null;
                                }
                                api2.setAutoplay(true);
                            }
                        }
                    } else {
                        // Code 3: refreshes the notification with the episode's playing flag, or
                        // with null when no episode is loaded. It then puts the service in the
                        // foreground with that notification and turns autoplay on.
                        PlaybackNotificationManager notificationManager = service.notificationManager;
                        if (notificationManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                            throw null;
                        }
                        PlaybackManager api = service.playerApi;
                        if (api == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                            throw null;
                        }
                        StitchedEpisode episode = api.state.episode;
                        Notification notification = notificationManager.updateNotification(episode != null ? Boolean.valueOf(episode.isPlaying()) : null);
                        String message = "startForeground for playing player notification: " + notification;
                        Object[] args = new Object[0];
                        Timber.i(message, args);
                        service.startForeground(93, notification);
                        PlaybackManager api2 = service.playerApi;
                        if (api2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                            throw null;
                        }
                        api2.setAutoplay(true);
                    }
                } else {
                    // Code 2: leaves the foreground but keeps the notification, refreshes it, and
                    // turns autoplay off.
                    service.stopForeground(false);
                    PlaybackNotificationManager notificationManager = service.notificationManager;
                    if (notificationManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                        throw null;
                    }
                    PlaybackManager api = service.playerApi;
                    if (api == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                        throw null;
                    }
                    StitchedEpisode episode = api.state.episode;
                    notificationManager.updateNotification(episode != null ? Boolean.valueOf(episode.isPlaying()) : null);
                    PlaybackManager api2 = service.playerApi;
                    if (api2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playerApi");
                        throw null;
                    }
                    api2.setAutoplay(false);
                }
            }
        }
    }
}
