/*
 * Plays one media URL through a SimpleExoPlayer and reports its progress to the inherited notify
 * methods and listeners. The constructor builds the player and registers this object for its
 * events. loadSource either loads a non-network string at once through loadUri, or resolves a
 * network URL on an IO thread and hands the result to UrlResolvedCallback on the main thread.
 * Player state changes map to notifyPrepared, notifyStalled, notifyCanPlay and notifyCompletion,
 * errors map to notifyError, and ID3 chapter frames become chapter lists for listeners. destroy
 * releases and nulls the player; after that the getters return zero or normal speed and the
 * controls do nothing.
 */
package app.cast.audio;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.webkit.URLUtil;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import app.service.ServiceLocator;

import app.util.AppHelpers;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

public class ExoMediaPlayer extends PlayerBase implements Player.EventListener, MediaSourceEventListener, TransferListener
{
    /**
     * Holds the URL-resolution subscription started by loadSource, so destroy can clear it and
     * drop a pending result.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set to null by destroy; the getters and controls check for null, while loadUri expects a
     * live player.
     */
    public SimpleExoPlayer player;

    public ExoMediaPlayer(Context context, Handler handler, String str) {
        super(context, handler, str);
        // Cleared so the first loadSource call goes through; loadSource sets it again before
        // loading.
        isPrepared = false;
        DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(context);
        DefaultBandwidthMeter bandwidthMeter = meterBuilder.build();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory());
        // Trim-on-reset allocator handing out 64 KiB (65536-byte) segments for the media buffer.
        DefaultAllocator allocator = new DefaultAllocator(true, 65536);
        // Buffers toward at least 30 s and at most 60 s of media. Playback starts once 2.5 s are
        // buffered and resumes after a rebuffer at 5 s. The -1 byte target leaves the size limit
        // unset, time thresholds win over size, and nothing behind the play position is retained.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(allocator).setBufferDurationsMs(30000, 60000, 2500, 5000).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(true).setBackBuffer(0, false).build();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        Context appContext = this.context;
        AnalyticsCollector analyticsFactory = new AnalyticsCollector(Clock.DEFAULT);
        Looper looper = Looper.myLooper();
        // The player is bound to the calling thread's looper, or to the main looper when the
        // caller has none, and its listener callbacks arrive on that thread.
        Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
        SimpleExoPlayer newPlayer = new SimpleExoPlayer.Builder(appContext, renderersFactory, trackSelector, new DefaultMediaSourceFactory(appContext), loadControl, bandwidthMeter, analyticsFactory).setLooper(playerLooper).build();
        player = newPlayer;
        // From here onPlayerStateChanged, onPlayerError and onTracksChanged receive this player's
        // events.
        newPlayer.addListener(this);
    }

    public final void loadUri(Uri uri, Map<String, String> map, String baseUrl) {
        // A null URI is reported as error code 400 with no exception, and nothing is loaded.
        if (uri == null) {
            notifyError(400, null);
        } else {
            String message = e2.c.b.a.Outlined.newStringBuilder("connectToPlayer url= ").append(uri.toString()).toString();
            Object[] args = new Object[0];
            Timber.i(message, args);
            // The third parameter, baseUrl, is passed as the HTTP user agent; loadSource supplies
            // the DeviceInfo user agent. Connect and read time out after 30 s, cross-protocol
            // redirects are followed, and this object receives the transfer callbacks. The header
            // map, which is null for non-network input, goes to HeaderHttpDataSourceFactory.
            HeaderHttpDataSourceFactory headerFactory = new HeaderHttpDataSourceFactory(new DefaultHttpDataSourceFactory(baseUrl, this, 30000, 30000, true), map);
            // Wraps the HTTP factory so that non-HTTP URIs, such as files, are read by the default
            // local sources.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, null, headerFactory);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            synchronized (extractorsFactory) {
                // Lets MP3 files without a seek table still be seeked, by assuming a constant
                // bitrate and estimating byte offsets from the time.
                extractorsFactory.setMp3ExtractorFlags(Mp3Extractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING);
            }
            DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
            // Single-file progressive source; the loader checks whether to keep loading after each
            // 1 MiB (1048576 bytes) read.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(loadErrorPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(MediaItem.fromUri(uri));
            // Routes onLoadError and the other MediaSourceEventListener callbacks here, delivered
            // on the inherited handler.
            mediaSource.addEventListener(handler, this);
            SimpleExoPlayer current = player;
            // Starts preparation; sound also needs playWhenReady, which play sets.
            current.prepare(mediaSource);
        }
    }

    @Override
    public long getBufferedDuration() {
        SimpleExoPlayer current = player;
        long bufferedDuration = 0L;
        if (current != null) {
            // Clamped at 0; the result is in milliseconds, unlike getProgress.
            bufferedDuration = Math.max(0L, current.getTotalBufferedDuration());
        }
        return bufferedDuration;
    }

    @Override
    public double getProgress() {
        SimpleExoPlayer current = player;
        double d1 = 0.0D;

        if (current != null)
        {
            double d2;
            // -9223372036854775807L is the library's unset-time value (C.TIME_UNSET) and counts as
            // position 0. Example: a position of 90500 ms gives 90.5 s, while zero or unset gives
            // 0.0.
            if (current.getCurrentPosition() == -9223372036854775807L)
                d2 = 0.0D;
            else
                d2 = player.getCurrentPosition();
            if (d2 > 0.0D)
                d1 = d2 / 1000.0D;
        }
        return d1;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        String message = new StringBuilder().append("onPlayerStateChanged playWhenReady= ").append(playWhenReady)
                .append(" playbackState= ")
                .append(playbackState != Player.STATE_IDLE
                ? playbackState != Player.STATE_BUFFERING ? playbackState != Player.STATE_READY ? playbackState != Player.STATE_ENDED ? "UNKNOWN" : "STATE_ENDED" : "STATE_READY" : "STATE_BUFFERING"
                : "STATE_IDLE").append(" currentPositionS= ").append(getProgress()).toString();
        Object[] args = new Object[0];
        Timber.i(message, args);
        // BUFFERING reports prepared then stalled, READY reports prepared then can-play, and ENDED
        // reports completion. IDLE and unknown states are only logged. notifyPrepared therefore
        // runs on every BUFFERING and READY change, not just the first.
        if (playbackState != Player.STATE_BUFFERING) {
            if (playbackState != Player.STATE_READY) {
                if (playbackState == Player.STATE_ENDED) {
                    notifyCompletion();
                }
            } else {
                notifyPrepared();
                notifyCanPlay();
            }
        } else {
            notifyPrepared();
            notifyStalled();
        }
    }

    @Override
    public void setPlaybackSpeed(float f1) {
        SimpleExoPlayer current = player;
        if (current != null)
        {
            // Pitch stays at 1.0, so speed changes do not shift pitch; e.g. 1.5F plays half again
            // as fast at normal pitch.
            PlaybackParameters m0_1 = new PlaybackParameters(f1, 1.0F);
            current.setPlaybackParameters(m0_1);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first. Pending URL resolution is then disposed, so its
        // callback cannot reach a released player.
        super.destroy();
        Object[] args = new Object[0];
        Timber.i("destroy", args);
        disposables.clear();
        SimpleExoPlayer current = player;
        if (current != null)
        {
            // Unregister this listener from the player
            current.removeListener(this);
            SimpleExoPlayer releasing = player;
            // Release frees the player's resources; nulling the field afterwards turns later calls
            // into no-ops or zero results.
            releasing.release();
            player = null;
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId periodId, LoadEventInfo loadInfo, MediaLoadData loadData, IOException ioexception, boolean wasCanceled) {
        // Only an unrecognised container format is reported, as code -1; other load errors are not
        // reported from here.
        if (ioexception instanceof UnrecognizedInputFormatException)
            notifyError(-1, ioexception);
    }

    @Override
    public double getDuration() {
        SimpleExoPlayer current = player;
        double d1 = 0.0D;

        if (current == null)
            return 0.0D;
        double d2;
        // An unset duration, e.g. while still preparing, yields 0.0; otherwise milliseconds become
        // seconds, so 3600000 gives 3600.0.
        if (current.getDuration() == -9223372036854775807L)
            d2 = 0.0D;
        else
            d2 = player.getDuration();
        return d2 > 0.0D ? d2 / 1000D : d1;
    }

    @Override
    public long getBufferPosition() {
        SimpleExoPlayer current = player;
        long l1;

        if (current != null)
        {
            // Milliseconds, unlike getProgress and getDuration, which return seconds.
            l1 = current.getBufferedPosition();
        } else {
            l1 = 0L;
        }
        return l1;
    }

    @Override
    public float getPlaybackSpeed() {
        SimpleExoPlayer current = player;
        float speed;
        if (current != null) {
            speed = current.getPlaybackParameters().speed;
        } else {
            // Without a player, speed reads as normal, 1.0.
            speed = 1.0F;
        }
        return speed;
    }

    @Override
    public void onPlayerError(ExoPlaybackException exoplaybackexception) {
        Throwable throwable = exoplaybackexception.getCause();
        int statusCode;
        // InvalidResponseCodeException is a subclass of HttpDataSourceException, so it must be
        // tested first to keep the real HTTP status. Example: a 404 reply yields 404, a connection
        // failure yields 400, and a decoder failure yields -1.
        if (throwable instanceof HttpDataSource.InvalidResponseCodeException)
        {
            statusCode = ((HttpDataSource.InvalidResponseCodeException) throwable).responseCode;
        } else if (throwable instanceof HttpDataSource.HttpDataSourceException)
        {
            statusCode = 400;
        } else
        {
            statusCode = -1;
        }
        // The error is reported before logging; the logged URL is whatever loadSource stored in
        // mediaUrl.
        notifyError(statusCode, exoplaybackexception);
        String message = "onPlayerError statusCode= " + statusCode + " url= " + mediaUrl;
        Object[] args = new Object[0];
        Timber.e(message, args);
        Timber.e(exoplaybackexception, "onPlayerError error= " + exoplaybackexception.toString());
    }

    @Override
    public int getBufferedPercentage() {
        SimpleExoPlayer current = player;
        int i1 = 0;

        if (current != null)
        {
            long l1 = current.getBufferedPosition();
            long l2 = current.getDuration();
            // Example: 45000 ms buffered of 180000 ms gives 25. A zero duration gives 100, an
            // unset value on either side gives 0, and the result is clamped to the range 0 to 100.
            if (l1 != -9223372036854775807L && l2 != -9223372036854775807L)
                i1 = l2 == 0L ? 100 : Util.constrainValue((int) (l1 * 100L / l2), 0, 100);
        }
        return i1;
    }

    @Override
    public void pause() {
        SimpleExoPlayer current = player;
        if (current != null) {
            // Only clears playWhenReady; the position and loaded media are kept.
            current.setPlayWhenReady(false);
        }
    }

    @Override
    public void play() {
        SimpleExoPlayer current = player;
        if (current != null) {
            // If the player is still buffering, playback begins once it reaches READY.
            current.setPlayWhenReady(true);
        }
    }

    @Override
    public void onBytesTransferred(DataSource i1, DataSpec k1, boolean flag, int j1) {
        // Per-read logging is produced only while PlayerSettings.INSTANCE.isLive is set.
        if (PlayerSettings.INSTANCE.isLive) {
            String message = e2.c.b.a.Outlined.newStringBuilder("Data being transferred: source= ").append(i1.getUri().toString())
                    .append(" bytes transferred= ").append(j1).toString();
            Object[] args = new Object[0];
            Timber.i(message, args);
        }
    }

    @Override
    public void onTransferStart(DataSource i1, DataSpec k1, boolean flag) {
        if (PlayerSettings.INSTANCE.isLive) {
            String message = e2.c.b.a.Outlined.newStringBuilder("Data transfer start: source= ").append(i1.getUri().toString()).toString();
            Object[] args = new Object[0];
            Timber.i(message, args);
        }
    }

    @Override
    public void seek(double seconds) {
        SimpleExoPlayer current = player;
        if (current != null) {
            // Seconds become whole milliseconds by truncation, e.g. 12.3456 gives 12345, and the
            // seek stays within the current window.
            current.seekTo(current.getCurrentWindowIndex(), (long) (seconds * 1000.0));
        }
    }

    /**
     * Only the first call has any effect; later calls return true and do nothing. A null url
     * throws at trim. isPrepared is set before resolution finishes. Network URLs are resolved
     * first and handed to ResolvedUrlConsumer. Other strings get the AppHelpers.getDownloadFileUrlPrefix() prefix and load at
     * once without headers.
     */
    @Override
    public boolean loadSource(String url, Map<String, String> headers) {
        if (!isPrepared) {
            String loadUrl = url.trim();
            String message = e2.c.b.a.Outlined.concat("load url= ", loadUrl);
            Object[] args = new Object[0];
            Timber.i(message, args);
            isPrepared = true;
            // Requires the registered Settings to be a DeviceInfo, or the cast throws
            // ClassCastException; its user agent goes to loadUri or UrlResolveTask.
            String userAgent = ((DeviceInfo) ServiceLocator.getSettings()).getUserAgent();
            if (!URLUtil.isNetworkUrl(loadUrl)) {
                // Relative paths are resolved against the configured base
                loadUrl = AppHelpers.getDownloadFileUrlPrefix() + loadUrl;
                loadUri(Uri.parse(loadUrl), null, userAgent);
            } else {
                CompositeDisposable subscriptions = this.disposables;
                UrlResolveTask resolveCallable = new UrlResolveTask(loadUrl, userAgent, headers);
                // UrlResolveTask runs on an IO thread. Its result reaches UrlResolvedCallback, and
                // any error reaches ErrorConsumer, on the main thread; completion is ignored. The
                // disposable joins disposables so destroy can cancel it.
                subscriptions.add(new ObservableFromCallable<>(resolveCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UrlResolvedCallback(this, loadUrl, headers, userAgent), new ErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
            // For a network URL this is the address before resolution; for other input it includes
            // the prefix.
            mediaUrl = loadUrl;
            Handler currentHandler = handler;
            if (currentHandler != null) {
                // Schedules the inherited timeoutTask 30 s after loading starts; without a
                // handler, no timeout is set.
                currentHandler.postDelayed(timeoutTask, 30000L);
            }
        }
        return true;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray selections) {
        // Collects ID3 chapter frames from the metadata of every format in every track group.
        ArrayList chapters = new ArrayList<>();
        int listenerIndex = 0;
        for (int groupIndex = 0; groupIndex < trackGroups.length; groupIndex++) {
            TrackGroup group = trackGroups.get(groupIndex);
            for (int formatIndex = 0; formatIndex < group.length; formatIndex++) {
                Metadata metadata = group.getFormat(formatIndex).metadata;
                if (metadata != null) {
                    int length = metadata.length();
                    for (int entryIndex = 0; entryIndex < length; entryIndex++) {
                        Metadata.Entry entry = metadata.get(entryIndex);
                        if (entry instanceof ChapterFrame) {
                            ChapterFrame frame = (ChapterFrame) entry;
                            Chapter chapter = new Chapter(frame);
                            // Chapters without a title are skipped
                            if (!AppHelpers.isNullOrEmpty(chapter.title)) {
                                chapters.add(chapter);
                            }
                        }
                    }
                }
            }
        }
        String message = e2.c.b.a.Outlined.newStringBuilder("chapters.size= ").append(chapters.size()).toString();
        Object[] args = new Object[0];
        Timber.i(message, args);
        // An empty result is logged but not delivered; each listener receives the same list
        // object.
        if (chapters.size() > 0) {
            Timber.i(e2.c.b.a.Outlined.newStringBuilder("triggerChapterAdded id= ").append(mediaId).toString());
            for (; listenerIndex < listeners.size(); listenerIndex++) {
                listeners.get(listenerIndex).onChapterAdded(chapters);
            }
        }
    }

    /**
     * This method and the empty callbacks below it ignore their events.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters m0_1)  {

    }

    @Override
    public void onUpstreamDiscarded(int i1, MediaSource.MediaPeriodId v1, MediaLoadData z1)  {

    }

    @Override
    public void onDownstreamFormatChanged(int i1, MediaSource.MediaPeriodId v1, MediaLoadData z1)  {

    }

    @Override
    public void onLoadingChanged(boolean flag)  {

    }

    @Override
    public void onRepeatModeChanged(int i1)  {

    }

    @Override
    public void onLoadStarted(int i1, MediaSource.MediaPeriodId v1, LoadEventInfo y1, MediaLoadData z1)  {

    }

    @Override
    public void onTimelineChanged(Timeline b1_1, Object obj, int i1)  {
        // Delegates to the interface default, adding no behaviour of its own.
        Player.EventListener.super.onTimelineChanged(b1_1, obj, i1);
    }

    @Override
    public void onLoadCompleted(int i1, MediaSource.MediaPeriodId v1, LoadEventInfo y1, MediaLoadData z1)  {

    }

    @Override
    public void onSeekProcessed()  {

    }

    @Override
    public void onTransferInitializing(DataSource i1, DataSpec k1, boolean flag)  {

    }

    public void onMediaPeriodCreated(int i1, MediaSource.MediaPeriodId v1)  {

    }

    public void onMediaPeriodReleased(int i1, MediaSource.MediaPeriodId v1)  {

    }

    @Override
    public void onLoadCanceled(int i1, MediaSource.MediaPeriodId v1, LoadEventInfo y1, MediaLoadData z1)  {

    }

    public void onReadingStarted(int i1, MediaSource.MediaPeriodId v1)  {

    }

    @Override
    public void onTransferEnd(DataSource i1, DataSpec k1, boolean flag)  {

    }
}
