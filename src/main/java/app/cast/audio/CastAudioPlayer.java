/*
 * Plays an audio episode on a Cast receiver through the RemoteMediaClient that CastManager
 * exposes. loadSource records the source URL once, then either fetches metadata over HTTP or
 * prefixes a local path and schedules a PrepareTask. play either resumes media the receiver
 * already holds or sends a load request built from the current episode, arming a timeout. Position
 * and duration come from the receiver only while CastManager.currentUrl equals this player's URL;
 * otherwise cached values are used. CastManager's currentUrl, playbackListener and connected flag
 * are shared state that these methods read and change.
 */
package app.cast.audio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;

import app.mediasession.CastManager;
import metadata.MetadataCallback;
import metadata.MetadataRequest;
import app.model.Episode;
import app.service.ServiceLocator;

import app.util.AppHelpers;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Request;
import timber.log.Timber;

public class CastAudioPlayer extends PlayerBase {
    /**
     * Duration in seconds, returned as a fallback. It is updated only with positive receiver
     * durations seen while not loading, and set to 30 for non-http sources.
     */
    public double cachedDuration = 0;
    /**
     * Start time in seconds for the next load. seek stores it when the receiver holds other media,
     * play resets it to -1, and a negative value means resume from currentPosition.
     */
    public double seekPosition = 0;
    /**
     * Delay for timeoutTask when play sends a load; loadSource sets it to 30000.
     */
    public long loadTimeoutMs = 0;
    /**
     * URL this player owns, compared with castManager.currentUrl to decide whether the receiver is
     * playing this media.
     */
    public String mediaUrl2;
    public double currentPosition = 0;
    /**
     * While true, getProgress reports cachedDuration instead of asking the receiver; play and seek
     * clear it.
     */
    public boolean positionStale = false;
    /**
     * Set when play sends a load. While true, play does nothing and getDuration returns the cached
     * value.
     */
    public boolean isLoadingMedia = false;
    public CastManager castManager = CastManager.instance;
    /**
     * Makes loadSource do its work only on the first call for this instance.
     */
    public boolean loadStarted = false;

    public CastAudioPlayer(Context context, Handler handler, String name) {
        super(context, handler, name);
    }

    /**
     * Ignored unless the receiver holds this player's URL. Both branches report prepared first,
     * then either stalled or can-play.
     */
    public void onBufferingChanged(boolean buffering, String loadedUrl) {
        Object[] args = new Object[0];
        Timber.i("onAudioBufferingChanged isBuffering= " + buffering + " loadedUrl= " + loadedUrl, args);
        if(this.castManager.isCurrentUrl(this.mediaUrl2)) {
            if(buffering) {
                this.notifyPrepared();
                this.notifyStalled();
            } else {
                this.notifyPrepared();
                this.notifyCanPlay();
            }
        }

    }

    @Override
    public long getBufferPosition() {
        return 0L;
    }

    @Override
    public double getProgress() {
        // Starts from cachedDuration, so a stale position reports the full duration.
        this.currentPosition = this.cachedDuration;
        if(!this.positionStale) {
            CastManager cm = this.castManager;
            String url = this.mediaUrl2;
            RemoteMediaClient cast = cm.getCastSession();
            // The receiver reports milliseconds, converted to seconds: 90500 becomes 90.5. With no
            // session or another URL loaded, the result is 0.
            this.currentPosition = cast != null && url.equals(cm.currentUrl) ? (double)cast.getApproximateStreamPosition() / 1000.0D : 0.0D;
        }

        return this.currentPosition;
    }

    @Override
    public long getBufferedDuration() {
        return 0L;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Detaches and stops the receiver only while this player is still the listener, so a
        // player that took over keeps playing.
        if(this.castManager != null && this.castManager.playbackListener == this) {
            this.castManager.playbackListener = null;
            RemoteMediaClient client = this.castManager.getCastSession();
            if(client != null) {
                AppHelpers.checkMainThread("Must be called from the main thread.");
                client.stop();
            }
        }

    }

    @Override
    public double getDuration() {
        CastManager cm = this.castManager;
        String url = this.mediaUrl2;
        RemoteMediaClient cast = cm.getCastSession();
        double duration = 0.0;
        // Stream duration in milliseconds becomes seconds. For example, 180000 gives 180.0, which
        // is cached when not loading.
        if(cast != null && url.equals(cm.currentUrl)) {
            duration = (double)cast.getStreamDuration() / 1000.0D;
        }

        // While loading, or when the receiver reports zero or less, the last cached duration is
        // returned instead.
        if(!this.isLoadingMedia && !(duration <= 0.0D)) {
            this.cachedDuration = duration;
        } else {
            Object[] fallback = new Object[0];
            Timber.i("Fallback to loaded duration " + this.cachedDuration, fallback);
            duration = this.cachedDuration;
        }

        return duration;
    }

    /**
     * Speed is fixed: loads always request a playback rate of 1.0, which getPlaybackSpeed reports.
     */
    @Override
    public void setPlaybackSpeed(float speed) {
    }

    @Override
    public float getPlaybackSpeed() {
        return 1.0F;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    @Override
    public void pause() {
        Object[] args = new Object[0];
        Timber.i("CastAudio.pause urlLoaded= " + this.castManager.isCurrentUrl(this.mediaUrl2) + " url= " + this.mediaUrl2, args);
        // Pauses only when the receiver holds this URL, and marks the manager connected first;
        // play clears that flag after resuming.
        if(this.castManager.isCurrentUrl(this.mediaUrl2)) {
            CastManager cm = this.castManager;
            RemoteMediaClient client = cm.getCastSession();
            if(client != null) {
                cm.connected = true;
                client.pause();
            }
        }

    }

    @Override
    public void play() {
        // Calls made while a load is in flight are dropped, so repeated taps cannot send several
        // loads.
        if(!this.isLoadingMedia) {
            this.positionStale = false;
            Object[] args = new Object[0];
            Timber.i("CastAudio.play urlLoaded= " + this.castManager.isCurrentUrl(this.mediaUrl2) + " url= " + this.mediaUrl2, args);
            // Listeners see a stall until the play or load result callback reports back.
            this.notifyStalled();
            if(this.castManager.isCurrentUrl(this.mediaUrl2)) {
                CastManager cm = this.castManager;
                cm.playbackListener = this;
                ResultCallback<RemoteMediaClient.MediaChannelResult> cb = new PlayResultCallback(this);
                RemoteMediaClient client = cm.getCastSession();
                if(client != null) {
                    final PendingResult<RemoteMediaClient.MediaChannelResult> request = client.play();
                    // The play request is already sent. Its result callback is attached 200 ms
                    // later on CastManager's handler.
                    cm.handler.postDelayed(new Runnable() {
                        public void run() {
                            request.setResultCallback(cb);
                        }
                    }, 200L);
                    if(cm.connected) {
                        cm.connected = false;
                    }
                }
            } else {
                // Load path: the receiver does not hold this URL.
                this.isLoadingMedia = true;
                long ttl = this.loadTimeoutMs;
                // Any earlier timeout is cancelled first, so only one is pending.
                this.cancelTimeout();
                if(this.handler != null) {
                    this.handler.postDelayed(this.timeoutTask, ttl);
                }

                CastManager cm1 = this.castManager;
                cm1.playbackListener = this;
                // After a previous load reset it to -1, playback restarts from the last position
                // read by getProgress.
                if(this.seekPosition < 0.0D) {
                    this.seekPosition = this.currentPosition;
                }

                String url = this.mediaUrl2;
                double position = this.seekPosition;
                ResultCallback<RemoteMediaClient.MediaChannelResult> cb1 = new LoadResultCallback(this);
                // currentUrl is assigned before the session check, so it changes even when no
                // client is available.
                cm1.currentUrl = url;
                RemoteMediaClient client = cm1.getCastSession();
                if(client != null) {
                    CastManager cm2 = cm1;
                    long trackId = cm2.random.nextLong();
                    MediaTrack track = new MediaTrack.Builder(trackId, 2).setContentId(url).build();
                    ArrayList<MediaTrack> tracks = new ArrayList<>();
                    tracks.add(track);
                    MediaMetadata mediaMetadata = new MediaMetadata(3);
                    if(cm2.player != null) {
                        // Titles and image come from the player's current episode. Any exception
                        // here is printed and the load continues with whatever metadata was filled
                        // in.
                        try {
                            Episode logo = cm2.player.state.episode;
                            if(logo != null) {
                                String channelName = logo.getChannelName();
                                if(!TextUtils.isEmpty(channelName)) {
                                    MediaMetadata.throwIfWrongType("com.google.android.gms.cast.metadata.ALBUM_TITLE", 1);
                                    mediaMetadata.putString("com.google.android.gms.cast.metadata.ALBUM_TITLE", channelName);
                                }

                                String title = logo.getName();
                                if(!TextUtils.isEmpty(title)) {
                                    MediaMetadata.throwIfWrongType("com.google.android.gms.cast.metadata.TITLE", 1);
                                    mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
                                }

                                String logo1 = logo.getImage();
                                if(!TextUtils.isEmpty(logo1)) {
                                    WebImage ads = new WebImage(Uri.parse(logo1), 0, 0);
                                    mediaMetadata.addImage(ads);
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    MediaInfo.Builder mediaInformation = new MediaInfo.Builder(url);
                    // A null URL throws at this point, before any load is sent and before
                    // seekPosition is reset.
                    if(url == null) {
                        throw new IllegalArgumentException("contentID cannot be null");
                    }

                    // Fill in the media info as an audio stream with its track and metadata
                    mediaInformation.setContentType("audio/mp3");
                    mediaInformation.setMediaTracks(tracks);
                    mediaInformation.setStreamType(MediaInfo.STREAM_TYPE_LIVE);
                    mediaInformation.setMetadata(mediaMetadata);
                    // Seconds to milliseconds for the load request: 12.5 becomes 12500.
                    long time = (long)(position * 1000.0D);
                    if(Double.compare(1.0D, 2.0D) > 0 || Double.compare(1.0D, 0.5D) < 0) {
                        throw new IllegalArgumentException("playbackRate must be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX");
                    }

                    Boolean e = Boolean.valueOf(true);
                    if(Double.compare(1.0D, 2.0D) > 0 || Double.compare(1.0D, 0.5D) < 0) {
                        throw new IllegalArgumentException("playbackRate must be between PLAYBACK_RATE_MIN and PLAYBACK_RATE_MAX");
                    }

                    // Autoplay is on, so the receiver starts playback once the media is loaded, at
                    // the requested start time.
                    MediaLoadRequestData loadRequest = new MediaLoadRequestData.Builder().setMediaInfo(mediaInformation.build()).setAutoplay(e).setCurrentTime(time).setPlaybackRate(1.0D).build();
                    AppHelpers.checkMainThread("Must be called from the main thread.");
                    PendingResult<RemoteMediaClient.MediaChannelResult> pendingResult;
                    pendingResult = client.load(loadRequest);

                    final PendingResult<RemoteMediaClient.MediaChannelResult> loadMediaRequest1 = pendingResult;
                    // As with play, the load result callback is attached 200 ms after the request
                    // is issued.
                    cm2.handler.postDelayed(new Runnable() {
                        public void run() {
                            loadMediaRequest1.setResultCallback(cb1);
                        }
                    }, 200L);
                }

                // Runs even without a client, so a later load falls back to currentPosition unless
                // seek stores a new value.
                this.seekPosition = -1.0D;
            }

        }
    }

    @Override
    public void seek(double msec) {
        // When this URL is on the receiver, the seek is sent at once. Otherwise the value waits in
        // seekPosition for the next load.
        if(this.castManager.isCurrentUrl(this.mediaUrl2)) {
            this.positionStale = false;
            this.notifyStalled();
            CastManager cm = this.castManager;
            SeekResultCallback cb = new SeekResultCallback(this);
            RemoteMediaClient client = cm.getCastSession();
            if(client != null) {
                // The argument is multiplied by 1000 before being sent: 42.0 becomes 42000.
                client.seek((long)(msec * 1000.0D), 1, null).setResultCallback(cb);
            }
        } else {
            this.seekPosition = msec;
        }

    }

    @Override
    public boolean loadSource(String mediaUrl, final Map<String, String> headers) {
        if(!this.loadStarted) {
            Object[] args = new Object[0];
            Timber.i("CastAudio.load url= " + mediaUrl, args);
            Timber.i("CastAudio.load isUrlLoaded= " + this.castManager.isCurrentUrl(mediaUrl));
            // If the receiver already holds this URL, currentUrl is cleared so that play sends a
            // fresh load instead of resuming.
            if(this.castManager.isCurrentUrl(mediaUrl)) {
                this.castManager.currentUrl = null;
            }

            this.loadTimeoutMs = 30000L;
            this.loadStarted = true;
            this.mediaUrl2 = mediaUrl;
            // Only URLs starting with "http" get a metadata request; MetadataCallback hands the
            // response to the PlayerHolder.
            if(mediaUrl.startsWith("http")) {
                MetadataRequest req = new MetadataRequest(mediaUrl, headers);
                final PlayerHolder holder = new PlayerHolder(this);
                String url = req.url;
                Map<String, String> requestHeaders = req.headers;
                MetadataCallback callback = new MetadataCallback(req, holder);
                HttpRequester client = ((PlayerComponents) ServiceLocator.current.container).assureManager.resendPendingRequests();
                Timber.i("GET url: " + url);
                if(URLUtil.isNetworkUrl(url)) {
                    // The requester's shared builder is reused, and each header pair is copied
                    // onto it before the GET is built.
                    Request.Builder builder = client.requestBuilder;
                    builder.url(url);
                    if(requestHeaders != null) {
                        for(String key : requestHeaders.keySet()) {
                            builder.header(key, requestHeaders.get(key));
                        }
                    }
                    builder.method("GET", null);
                    builder.tag(Object.class, url);
                    client.sendRequest(client.requestBuilder.build(), url, callback);
                } else {
                    // A URL that is not a network URL gets a 400 error callback instead of a
                    // request.
                    client.sendErrorCallback(400, url, callback, null);
                }
            } else {
                // Non-http source: prefix the path and use a fixed duration
                this.mediaUrl2 = AppHelpers.getDownloadFileUrlPrefix() + mediaUrl;
                this.cachedDuration = 30.0D;
                this.handler.postDelayed(new PrepareTask(this), 200L);
            }
        }

        return true;
    }

}
