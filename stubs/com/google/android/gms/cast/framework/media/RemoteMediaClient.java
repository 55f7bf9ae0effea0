// Stand-in for Play services' Cast framework (play-services-cast-framework needs Play services and a
// Cast device, neither of which runs here): the media channel of a session, answered by a plain
// Cast device on this machine. It keeps the loaded media, the player state and the position (which
// runs on with the clock while playing), tells its callbacks of each change on the main thread, and
// answers every request at once with success.
package com.google.android.gms.cast.framework.media;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RemoteMediaClient {

    /**
     * Only onStatusUpdated is ever called here; the real Callback also has onMetadataUpdated,
     * onQueueStatusUpdated and others, which this stub never fires.
     */
    public static class Callback {
        public void onStatusUpdated() {
        }
    }

    public interface MediaChannelResult extends com.google.android.gms.common.api.Result {
    }

    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaInfo mediaInfo;
    private int playerState = MediaStatus.PLAYER_STATE_IDLE;
    private int idleReason = MediaStatus.IDLE_REASON_NONE;
    private long positionMs;
    private long playingSince;

    public void registerCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * No method here checks which thread calls it, unlike the real client, which throws
     * IllegalStateException when called off the main thread.
     */
    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
        mediaInfo = request.getMediaInfo();
        positionMs = Math.max(0, request.getCurrentTime());
        idleReason = MediaStatus.IDLE_REASON_NONE;
        setState(Boolean.TRUE.equals(request.getAutoplay()) ? MediaStatus.PLAYER_STATE_PLAYING : MediaStatus.PLAYER_STATE_PAUSED);
        return done();
    }

    public PendingResult<MediaChannelResult> play() {
        if (mediaInfo != null) {
            setState(MediaStatus.PLAYER_STATE_PLAYING);
        }
        return done();
    }

    public PendingResult<MediaChannelResult> pause() {
        if (mediaInfo != null) {
            setState(MediaStatus.PLAYER_STATE_PAUSED);
        }
        return done();
    }

    /**
     * resumeState and customData are ignored, so the player keeps its state, where the real client
     * switches to playing or paused as resumeState asks.
     */
    public PendingResult<MediaChannelResult> seek(long position, int resumeState, JSONObject customData) {
        positionMs = Math.max(0, position);
        playingSince = SystemClock.elapsedRealtime();
        notifyStatus();
        return done();
    }

    public PendingResult<MediaChannelResult> stop() {
        mediaInfo = null;
        idleReason = MediaStatus.IDLE_REASON_CANCELED;
        setState(MediaStatus.PLAYER_STATE_IDLE);
        return done();
    }

    public long getApproximateStreamPosition() {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            return positionMs + SystemClock.elapsedRealtime() - playingSince;
        }
        return positionMs;
    }

    /** The duration the sender gave with the media, -1 when unknown, 0 with no media. */
    public long getStreamDuration() {
        return mediaInfo != null ? mediaInfo.getStreamDuration() : 0;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** Null while no media has been loaded. */
    public MediaStatus getMediaStatus() {
        if (mediaInfo == null && idleReason == MediaStatus.IDLE_REASON_NONE) {
            return null;
        }
        try {
            JSONObject status = new JSONObject();
            status.put("mediaSessionId", 1);
            status.put("playerState", playerState == MediaStatus.PLAYER_STATE_PLAYING ? "PLAYING"
                    : playerState == MediaStatus.PLAYER_STATE_PAUSED ? "PAUSED" : "IDLE");
            if (idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                status.put("idleReason", "FINISHED");
            } else if (idleReason == MediaStatus.IDLE_REASON_CANCELED) {
                status.put("idleReason", "CANCELLED");
            }
            status.put("currentTime", getApproximateStreamPosition() / 1000.0);
            status.put("playbackRate", 1.0);
            return new MediaStatus(status);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The device has played the media to its end. */
    public void finish() {
        positionMs = getApproximateStreamPosition();
        idleReason = MediaStatus.IDLE_REASON_FINISHED;
        setState(MediaStatus.PLAYER_STATE_IDLE);
    }

    private void setState(int state) {
        if (playerState == MediaStatus.PLAYER_STATE_PLAYING) {
            positionMs = getApproximateStreamPosition();
        }
        playerState = state;
        playingSince = SystemClock.elapsedRealtime();
        notifyStatus();
    }

    private void notifyStatus() {
        handler.post(() -> {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onStatusUpdated();
            }
        });
    }

    private static PendingResult<MediaChannelResult> done() {
        MediaChannelResult result = new MediaChannelResult() {
            @Override
            public Status getStatus() {
                return new Status(0);
            }
        };
        return new PendingResult<MediaChannelResult>() {
            @Override
            public MediaChannelResult await() {
                return result;
            }

            @Override
            public MediaChannelResult await(long time, TimeUnit unit) {
                return result;
            }

            // cancel does nothing and isCanceled stays false, where a real pending result can be
            // cancelled before it completes.
            @Override
            public void cancel() {
            }

            @Override
            public boolean isCanceled() {
                return false;
            }

            // The callback runs on the calling thread before setResultCallback returns, where the
            // real result arrives later.
            @Override
            public void setResultCallback(ResultCallback<? super MediaChannelResult> callback) {
                callback.onResult(result);
            }

            @Override
            public void setResultCallback(ResultCallback<? super MediaChannelResult> callback, long time, TimeUnit unit) {
                callback.onResult(result);
            }
        };
    }
}
