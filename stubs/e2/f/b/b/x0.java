// Thin class: ExoPlayer's SimpleExoPlayer under its obfuscated short name e2.f.b.b.x0 (see NAMES.md),
// with the 2.10 constructor and the short Player members that the project calls, each handing on
// to SimpleExoPlayer 2.14.
package e2.f.b.b;

import android.content.Context;
import android.os.Looper;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public class x0 extends SimpleExoPlayer {

    /**
     * The 2.10 constructor. 2.14 takes no player-wide DRM session manager; the project passes null.
     */
    public x0(Context context, RenderersFactory renderersFactory, TrackSelector trackSelector,
            LoadControl loadControl, DrmSessionManager drmSessionManager, BandwidthMeter bandwidthMeter,
            AnalyticsCollector analyticsCollector, Looper looper) {
        super(new SimpleExoPlayer.Builder(context, renderersFactory, trackSelector,
                new DefaultMediaSourceFactory(context), loadControl, bandwidthMeter, analyticsCollector)
                .setLooper(looper));
    }

    /**
     * verifyApplicationThread: private in 2.14, where every public call checks the thread itself.
     */
    public void q() {
    }

    /** getCurrentPosition */
    public long b() {
        return getCurrentPosition();
    }

    /** getCurrentWindowIndex */
    public int g() {
        return getCurrentWindowIndex();
    }

    /** getBufferedPosition */
    public long k() {
        return getBufferedPosition();
    }

    /** getDuration */
    public long l() {
        return getDuration();
    }

    /** getPlayWhenReady */
    public boolean m() {
        return getPlayWhenReady();
    }

    /** seekTo(windowIndex, positionMs) */
    public void n(int windowIndex, long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    /** setPlayWhenReady */
    public void o(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }
}
