/*
 * Plays a video ad on a TextureView through a MediaPlayer, created once the texture's surface
 * becomes available. playState follows the player: 1 before prepareAsync, 2 when prepared, 3 when
 * started, 4 when paused, 5 on completion, -1 on error. desiredState records what the host asked
 * for (3 to play, 4 to pause), and onPrepared starts playback only when it is 3. After start, a
 * 500 ms polling loop updates the countdown and fires quartile events. A 4.5-second runnable
 * finishes and releases the ad unless cancelProgressCheck removes it first.
 */
package com.cydario.app.views.player.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.nativeapp.R;
import com.cydario.player.tracking.AdTracker;
import com.cydario.playerapi.ads.AdEvent;
import com.cydario.playerapi.ads.session.AdSession;
import com.cydario.playerapi.ads.presenter.VideoAdPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressLint("ViewConstructor")
public class AdVideoView extends AdBaseView implements TextureView.SurfaceTextureListener, VideoAdPresenter.VideoAdCallbacks {
    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.adVideoView)
    TextureView videoView;
    @BindView(R.id.loader)
    RelativeLayout loader;
    Context context;
    AdTracker tracker;
    private MediaPlayer mediaPlayer;
    private SurfaceTexture surfaceTexture;
    private Surface videoSurface;
    private Handler handler;
    private VideoAdPresenter presenter;
    private String mediaUrl;
    /**
     * Holds the names of events not yet reported. trackEvent removes each name on its first
     * report, so each tracker call happens at most once per view.
     */
    private List<String> trackedEvents = new ArrayList<>();
    private boolean isReady;
    private int playState = 0;
    private int desiredState = 0;

    /**
     * Quartile thresholds in milliseconds, computed in onPrepared from the clip duration.
     */
    private double firstQuartileMs;
    private double midPointMs;
    private double thirdQuartileMs;
    /**
     * Posted for 4500 ms when the player is created. If preparation, an error or completion does
     * not cancel it in time, the ad is ended and all resources are released.
     */
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            if (presenter != null) {
                presenter.notifyFinished();
            }

            release();
        }
    };

    public AdVideoView(Context context, AdSession adSession, String mediaUrl) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.ad_view_video, this);
        ButterKnife.bind(this);
        this.handler = new Handler();
        this.context = context;
        this.mediaUrl = mediaUrl;
        this.tracker = adSession.getTracker();
        // The session must be a VideoAdPresenter, or the cast throws ClassCastException.
        this.presenter = (VideoAdPresenter) adSession;
        this.presenter.listener = this;
        this.isReady = false;
        this.playState = 0;
        // The desired state starts as 3, so the clip plays on its own once prepared unless pause
        // is called first.
        this.desiredState = 3;

        duration.setText("");

        videoView.setSurfaceTextureListener(this);
        videoView.setOnClickListener(view -> openClickUrl());

        trackedEvents.add(AdEvent.IMPRESSION.name());
        trackedEvents.add(AdEvent.FIRST_QUARTILE.name());
        trackedEvents.add(AdEvent.MID_POINT.name());
        trackedEvents.add(AdEvent.THIRD_QUARTILE.name());
        trackedEvents.add(AdEvent.COMPLETE.name());
    }

    @Override
    public final void pause() {
        cancelProgressCheck();

        if (this.isPlaybackActive() && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.playState = 4;
        }

        this.desiredState = 4;
    }

    @Override
    public final void resume() {
        if (this.isPlaybackActive() && !this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.start();
            scheduleProgressUpdate();
            this.playState = 3;
        } else if (this.mediaPlayer != null && isReady && playState == 0) {
            playState = 1;
            this.mediaPlayer.prepareAsync();
        }
        this.desiredState = 3;
    }

    @Override
    public final void stopPlayback() {
        release();
    }

    @Override
    public final void release() {
        super.release();
        cancelProgressCheck();

        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        if (surfaceTexture != null && !videoView.isAvailable()) {
            surfaceTexture.release();
            surfaceTexture = null;
        }

        if (presenter != null) {
            presenter.listener = null;
        }
    }

    /**
     * True only after onPrepared has run without a later error, that is for states 2, 3, 4 and 5.
     */
    private boolean isPlaybackActive() {
        return (this.mediaPlayer != null) && isReady && playState != -1 && playState != 0 && playState != 1;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.surfaceTexture = surface;

        try {
            if (this.mediaPlayer == null) {
                cancelProgressCheck();
                handler.postDelayed(finishRunnable, 4500);

                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(presenter.mediaUrl);
                mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                mediaPlayer.setLooping(false);
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        cancelProgressCheck();
                        trackEvent(AdEvent.COMPLETE);
                        presenter.notifyFinished();
                        playState = 5;
                        desiredState = 5;
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        cancelProgressCheck();
                        presenter.notifyFinished();
                        playState = -1;
                        return true;
                    }
                });

                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // For a 30000 ms clip, the countdown starts at ceil(30)+1 = 31, and the
                        // thresholds are 7500, 15000 and 22500 ms.
                        double durationMs = (double) mediaPlayer.getDuration();
                        // Removing the watchdog here keeps it from ending an ad that prepared in
                        // time.
                        cancelProgressCheck();
                        updateVideoHeight(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
                        loader.setVisibility(View.GONE);
                        double seconds = Math.ceil(durationMs / 1000) + 1.0;
                        duration.setText(String.format(Locale.getDefault(), "%d", (long) seconds));
                        playState = 2;
                        firstQuartileMs = (durationMs / 4);
                        midPointMs = (durationMs / 2);
                        thirdQuartileMs = (firstQuartileMs + midPointMs);

                        if (desiredState == 3) {
                            trackEvent(AdEvent.IMPRESSION);
                            scheduleProgressUpdate();
                            playState = 3;
                            mediaPlayer.start();
                        }
                    }
                });
                // Preparation starts only when playing is wanted. Otherwise playState stays 0
                // until resume calls prepareAsync.
                isReady = true;
                if (this.desiredState == 3) {
                    playState = 1;
                    mediaPlayer.prepareAsync();
                }
                videoSurface = new Surface(surfaceTexture);
                mediaPlayer.setSurface(videoSurface);
            }
        } catch (Exception e) {
            Log.d("VideoAd", "e= " + e);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        this.surfaceTexture = surface;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // While the player exists, returning false leaves the texture unreleased, so
        // onAttachedToWindow can hand it back to videoView on reattach.
        boolean releaseTexture = mediaPlayer == null;
        this.surfaceTexture = releaseTexture ? null : surface;
        return releaseTexture;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        this.surfaceTexture = surface;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view is resized only while playing, because the video dimensions are known only
        // after preparation.
        if (playState == 3 && mediaPlayer != null) {
            updateVideoHeight(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (surfaceTexture != null) {
            videoView.setSurfaceTexture(surfaceTexture);
        }
    }

    /**
     * The height is set from the video's aspect ratio at full screen width. For example, 1280x720
     * on a 1080-pixel-wide screen gives (int)(720/1280*1080) = 607.
     */
    private void updateVideoHeight(int videoWidth, int videoHeight) {
        int screenWidth = getScreenWidth();
        int calcHeight = (int) ((float) videoHeight / (float) videoWidth * screenWidth);
        videoView.getLayoutParams().height = calcHeight;
    }

    private int getScreenWidth() {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    private void cancelProgressCheck() {
        handler.removeCallbacks(finishRunnable);
    }

    /**
     * Each tick shows the remaining seconds: at 12400 of 30000 ms this is floor(17.6)+1 = 18. Only
     * the highest threshold passed fires, so a quartile skipped between ticks is never reported.
     * The loop stops once the player is not playing, and resume restarts it.
     */
    private void scheduleProgressUpdate() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    double currentMs = (double) mediaPlayer.getCurrentPosition();
                    double seconds = Math.floor((mediaPlayer.getDuration() - currentMs) / 1000) + 1.0;
                    duration.setText(String.format(Locale.getDefault(), "%d", (long) seconds));

                    if (currentMs > thirdQuartileMs) {
                        trackEvent(AdEvent.THIRD_QUARTILE);
                    } else if (currentMs > midPointMs) {
                        trackEvent(AdEvent.MID_POINT);
                    } else if (currentMs > firstQuartileMs) {
                        trackEvent(AdEvent.FIRST_QUARTILE);
                    }

                    if (seconds > 0 && mediaPlayer != null && mediaPlayer.isPlaying()) {
                        scheduleProgressUpdate();
                    }
                }
            }
        }, 500);
    }

    /**
     * Events already removed from trackedEvents are ignored, so repeated calls from the polling
     * loop report each quartile once.
     */
    private void trackEvent(AdEvent event) {
        if (trackedEvents.contains(event.name())) {
            switch (event) {
                case IMPRESSION:
                    tracker.trackImpression();
                    break;
                case FIRST_QUARTILE:
                    tracker.trackFirstQuartile();
                    break;
                case MID_POINT:
                    tracker.trackMidpoint();
                    break;
                case THIRD_QUARTILE:
                    tracker.trackThirdQuartile();
                    break;
                case COMPLETE:
                    tracker.trackComplete();
                    break;
                default:
                    break;
            }

            trackedEvents.remove(event.name());
        }
    }

    /**
     * Failures are printed and swallowed. The click is tracked only after startActivity returns.
     */
    private void openClickUrl() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(tracker.getVideoClickUrl()));
            context.startActivity(intent);
            tracker.trackVideoClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
