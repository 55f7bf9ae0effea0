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

import app.util.q0;

import e2.f.b.b.b1;
import e2.f.b.b.k1.s0;
import e2.f.b.b.l0;
import e2.f.b.b.m0;
import e2.f.b.b.n0;
import e2.f.b.b.o0;
import e2.f.b.b.o1.h0;
import e2.f.b.b.x0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

/**
 * Playback backend over the player library. It receives player, media-source and data-transfer
 * events through the implemented listener interfaces and turns them into PlayerBase notifications.
 */
public class ExoMediaPlayer extends PlayerBase implements o0, e2.f.b.b.k1.a0, h0
{
    /**
     * Holds the URL resolution subscription started in load, so destroy can dispose it.
     */
    public g2.b.v.b disposables = new g2.b.v.b();
    public x0 player;

    /**
     * Builds one player per instance. isPrepared starts false so that the first load call goes
     * through.
     */
    public ExoMediaPlayer(Context context, Handler handler, String str) {
        super(context, handler, str);
        isPrepared = false;
        e2.f.b.b.o1.n meterBuilder = new e2.f.b.b.o1.n(context);
        e2.f.b.b.o1.p bandwidthMeter = new e2.f.b.b.o1.p(meterBuilder.a, meterBuilder.b, meterBuilder.c, meterBuilder.d, false, null);
        e2.f.b.b.m1.n trackSelector = new e2.f.b.b.m1.n(new e2.f.b.b.m1.d());
        e2.f.b.b.o1.l allocator = new e2.f.b.b.o1.l(true, 65536);
        // Buffer duration checks done before building the load control
        q0.t(!false);
        q0.t(!false);
        // The checked literals must match the ones passed to the load control below: 2500 and 5000
        // ms before starting or resuming, 30000 ms minimum and 60000 ms maximum buffer. Each check
        // needs its first value to be at least its second.
        e2.f.b.b.r.a(2500, 0, "bufferForPlaybackMs", "0");
        e2.f.b.b.r.a(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        e2.f.b.b.r.a(30000, 2500, "minBufferMs", "bufferForPlaybackMs");
        e2.f.b.b.r.a(30000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        e2.f.b.b.r.a(60000, 30000, "maxBufferMs", "minBufferMs");
        q0.t(!false);
        q0.t(!false);
        q0.t(!false);
        // Buffer values here are the same ones validated above; change both places together.
        e2.f.b.b.r loadControl = new e2.f.b.b.r(allocator, 30000, 30000, 60000, 2500, 5000, -1, true, 0, false);
        e2.f.b.b.u renderersFactory = new e2.f.b.b.u(context);
        Context appContext = this.context;
        e2.f.b.b.c1.a analyticsFactory = new e2.f.b.b.c1.a();
        int sdkInt = e2.f.b.b.p1.e0.a_3;
        Looper looper = Looper.myLooper();
        // The player is bound to the constructing thread's looper, or to the main looper when that
        // thread has none.
        Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
        x0 newPlayer = new x0(appContext, renderersFactory, trackSelector, loadControl, null, bandwidthMeter, analyticsFactory, playerLooper);
        player = newPlayer;
        newPlayer.q();
        // destroy finds this registration again by comparing the wrapped listener with this
        // instance.
        newPlayer.c_3.g.addIfAbsent(new e2.f.b.b.m(this));
    }

    /**
     * A null uri only reports error 400 and leaves the current source in place. The third argument
     * goes first into the HTTP data source factory; load passes the user agent there. map supplies
     * extra request headers and may be null.
     */
    public final void loadUri(Uri uri, Map<String, String> map, String baseUrl) {
        if (uri == null) {
            notifyError(400, null);
        } else {
            String message = e2.c.b.a.a.H("connectToPlayer url= ").append(uri.toString()).toString();
            Object[] args = new Object[0];
            o2.a.b.d.g(message, args);
            HeaderHttpDataSourceFactory headerFactory = new HeaderHttpDataSourceFactory(new e2.f.b.b.o1.t(baseUrl, this, 30000, 30000, true), map);
            e2.f.b.b.o1.r dataSourceFactory = new e2.f.b.b.o1.r(context, null, headerFactory);
            e2.f.b.b.g1.k extractorsFactory = new e2.f.b.b.g1.k();
            synchronized (extractorsFactory) {
                extractorsFactory.a = 1;
            }
            e2.f.b.b.o1.u loadErrorPolicy = new e2.f.b.b.o1.u();
            e2.f.b.b.k1.l mediaSource = new e2.f.b.b.k1.f0(uri, dataSourceFactory, extractorsFactory, loadErrorPolicy, null, 1048576, null);
            // Source events are delivered on handler to this instance's callbacks.
            mediaSource.a(handler, this);
            x0 current = player;
            current.q();
            // Detach the previous media source before preparing the new one
            e2.f.b.b.k1.l previous = current.u;
            if (previous != null) {
                previous.j(current.m_2);
                e2.f.b.b.c1.d analytics = current.m_2;
                for (e2.f.b.b.c1.b periodInfo : new ArrayList<>(analytics.h.a)) {
                    analytics.p(periodInfo.c, periodInfo.a);
                }
            }
            current.u = mediaSource;
            // The new source replaces the old one before the playback thread is told to prepare
            // it.
            mediaSource.a(current.d, current.m_2);
            e2.f.b.b.d1.p audioFocus = current.n;
            // Re-applies the current play-when-ready flag: focus result 1 when playback is wanted,
            // with focus requested first if audioFocus.d is nonzero; -1 otherwise.
            boolean playWhenReady = current.m();
            int focusResult;
            if (playWhenReady) {
                if (audioFocus.d != 0) {
                    audioFocus.a(true);
                }
                focusResult = 1;
            } else {
                focusResult = -1;
            }
            current.p(current.m(), focusResult);
            e2.f.b.b.x impl = current.c_3;
            l0 playbackInfo = impl.k(true, true, 2);
            impl.m = true;
            impl.l++;
            // Preparation runs on the playback thread, so it continues after this method returns.
            impl.e.k.a.obtainMessage(0, 1, 1, mediaSource).sendToTarget();
            impl.s(playbackInfo, false, 4, 1, false);
        }
    }

    /**
     * Never negative; 0 once the player has been destroyed.
     */
    @Override
    public long getPosition() {
        x0 current = player;
        long position = 0L;
        if (current != null) {
            current.q();
            position = Math.max(0L, e2.f.b.b.q.b(current.c_3.p.l));
        }
        return position;
    }

    /**
     * Returns seconds, e.g. 90500 gives 90.5. The value Long.MIN_VALUE + 1, a negative value, or a
     * missing player all give 0.
     */
    @Override
    public double getProgress() {
        x0 current = player;
        double d1 = 0.0D;

        if (current != null)
        {
            double d2;
            if (current.b() == -9223372036854775807L)
                d2 = 0.0D;
            else
                d2 = player.b();
            if (d2 > 0.0D)
                d1 = d2 / 1000.0D;
        }
        return d1;
    }

    /**
     * Buffering (2) reports prepared and stalled, ready (3) reports prepared and can-play, ended
     * (4) reports completion, idle (1) reports nothing. notifyPrepared runs on every buffering or
     * ready change, not just once.
     */
    @Override
    public void c(boolean playWhenReady, int playbackState) {
        String message = new StringBuilder().append("onPlayerStateChanged playWhenReady= ").append(playWhenReady)
                .append(" playbackState= ")
                .append(playbackState != 1
                ? playbackState != 2 ? playbackState != 3 ? playbackState != 4 ? "UNKNOWN" : "STATE_ENDED" : "STATE_READY" : "STATE_BUFFERING"
                : "STATE_IDLE").append(" currentPositionS= ").append(getProgress()).toString();
        Object[] args = new Object[0];
        o2.a.b.d.g(message, args);
        if (playbackState != 2) {
            if (playbackState != 3) {
                if (playbackState == 4) {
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

    /**
     * Pitch stays at 1.0 whatever the speed. Does nothing after destroy.
     */
    @Override
    public void setPlaybackSpeed(float f1) {
        x0 current = player;
        if (current != null)
        {
            m0 m0_1 = new m0(f1, 1.0F, false);
            current.q();
            e2.f.b.b.x impl = current.c_3;
            impl.e.k.a(4, m0_1).sendToTarget();
        }
    }

    @Override
    public void destroy() {
        // Subscriptions are disposed before the player is released.
        super.destroy();
        Object[] args = new Object[0];
        o2.a.b.d.g("destroy", args);
        disposables.d();
        x0 current = player;
        if (current != null)
        {
            current.q();
            e2.f.b.b.x impl = current.c_3;
            // Unregister this listener from the player
            for (e2.f.b.b.m holder : impl.g) {
                if (holder.a.equals(this)) {
                    holder.b = true;
                    impl.g.remove(holder);
                }
            }
            x0 releasing = player;
            releasing.q();
            releasing.n.a(true);
            e2.f.b.b.x releasingImpl = releasing.c_3;
            StringBuilder builder = new StringBuilder().append("Release ")
                    .append(Integer.toHexString(System.identityHashCode(releasingImpl))).append(" [")
                    .append("ExoPlayerLib/2.10.1").append("] [").append(e2.f.b.b.p1.e0.e).append("] [");
            HashSet<String> registeredModules = e2.f.b.b.e0.a;
            String modules;
            synchronized (e2.f.b.b.e0.class) {
                modules = e2.f.b.b.e0.b;
            }
            Log.i("ExoPlayerImpl", builder.append(modules).append("]").toString());
            e2.f.b.b.d0 internalPlayer = releasingImpl.e;
            synchronized (internalPlayer) {
                if (!internalPlayer.A) {
                    internalPlayer.k.b(7);
                    // An interrupt does not end the wait. It is remembered and set again on the
                    // thread once release has finished.
                    boolean interrupted = false;
                    // Wait until the playback thread has released
                    while (!internalPlayer.A) {
                        try {
                            internalPlayer.wait();
                        } catch (InterruptedException interruptedexception) {
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // Drops callbacks still queued for this player so nothing arrives after release.
            releasingImpl.d.removeCallbacksAndMessages(null);
            releasingImpl.p = releasingImpl.k(false, false, 1);
            Surface surface = releasing.o;
            if (surface != null)
            {
                if (releasing.p)
                    surface.release();
                releasing.o = null;
            }
            e2.f.b.b.k1.l mediaSource = releasing.u;
            if (mediaSource != null)
            {
                mediaSource.j(releasing.m_2);
                releasing.u = null;
            }
            if (releasing.x) {
                throw null;
            }
            e2.f.b.b.o1.e meter = releasing.l;
            e2.f.b.b.c1.d analytics = releasing.m_2;
            ((e2.f.b.b.o1.p) meter).g.a(analytics);
            releasing.v = Collections.emptyList();
            // From here on every other method returns its default or does nothing. A second
            // destroy only runs super.destroy, the log line and dispose.
            player = null;
        }
    }

    /**
     * Only unrecognized-format load errors are reported, with code -1; other load errors are
     * ignored here.
     */
    @Override
    public void g(int windowIndex, e2.f.b.b.k1.v periodId, e2.f.b.b.k1.y loadInfo, e2.f.b.b.k1.z loadData, IOException ioexception, boolean wasCanceled) {
        if (ioexception instanceof UnrecognizedInputFormatException)
            notifyError(-1, ioexception);
    }

    /**
     * Seconds, e.g. 240000 gives 240.0. Unknown duration or a missing player give 0.
     */
    @Override
    public double getDuration() {
        x0 current = player;
        double d1 = 0.0D;

        if (current == null)
            return 0.0D;
        double d2;
        if (current.l() == -9223372036854775807L)
            d2 = 0.0D;
        else
            d2 = player.l();
        return d2 > 0.0D ? d2 / 1000D : d1;
    }

    /**
     * 0 after destroy.
     */
    @Override
    public long getBufferPosition() {
        x0 current = player;
        long l1;

        if (current != null)
        {
            current.q();
            l1 = current.c_3.i();
        } else {
            l1 = 0L;
        }
        return l1;
    }

    /**
     * 1.0 after destroy.
     */
    @Override
    public float getPlaybackSpeed() {
        x0 current = player;
        float speed;
        if (current != null) {
            current.q();
            speed = current.c_3.o.a;
        } else {
            speed = 1.0F;
        }
        return speed;
    }

    /**
     * Status passed on: the HTTP response code for a bad response, 400 for any other HTTP source
     * failure, -1 for everything else.
     */
    @Override
    public void k(ExoPlaybackException exoplaybackexception) {
        Throwable throwable = exoplaybackexception.getCause();
        int statusCode;
        if (throwable instanceof HttpDataSource.InvalidResponseCodeException)
        {
            statusCode = ((HttpDataSource.InvalidResponseCodeException) throwable).e;
        } else if (throwable instanceof HttpDataSource.HttpDataSourceException)
        {
            statusCode = 400;
        } else
        {
            statusCode = -1;
        }
        notifyError(statusCode, exoplaybackexception);
        String message = "onPlayerError statusCode= " + statusCode + " url= " + mediaUrl;
        Object[] args = new Object[0];
        o2.a.b.b_2 tree = o2.a.b.d;
        tree.b(message, args);
        tree.d(exoplaybackexception, "onPlayerError error= " + exoplaybackexception.toString());
    }

    /**
     * Example: 45000 buffered of 90000 gives 50. A zero duration gives 100, an unknown time gives
     * 0, and the result is clamped to 0..100.
     */
    @Override
    public int getBufferedPercentage() {
        x0 current = player;
        int i1 = 0;

        if (current != null)
        {
            long l1 = current.k();
            long l2 = current.l();
            if (l1 != -9223372036854775807L && l2 != -9223372036854775807L)
                i1 = l2 == 0L ? 100 : e2.f.b.b.p1.e0.f((int) (l1 * 100L / l2), 0, 100);
        }
        return i1;
    }

    @Override
    public void pause() {
        x0 current = player;
        if (current != null) {
            current.o(false);
        }
    }

    @Override
    public void play() {
        x0 current = player;
        if (current != null) {
            current.o(true);
        }
    }

    /**
     * Transfer logging only happens when isLive is set.
     */
    @Override
    public void q(e2.f.b.b.o1.i i1, e2.f.b.b.o1.k k1, boolean flag, int j1) {
        if (PlayerSettings.INSTANCE.isLive) {
            String message = e2.c.b.a.a.H("Data being transferred: source= ").append(i1.G().toString())
                    .append(" bytes transferred= ").append(j1).toString();
            Object[] args = new Object[0];
            o2.a.b.d.g(message, args);
        }
    }

    @Override
    public void r(e2.f.b.b.o1.i i1, e2.f.b.b.o1.k k1, boolean flag) {
        if (PlayerSettings.INSTANCE.isLive) {
            String message = e2.c.b.a.a.H("Data transfer start: source= ").append(i1.G().toString()).toString();
            Object[] args = new Object[0];
            o2.a.b.d.g(message, args);
        }
    }

    /**
     * Seconds become whole milliseconds within the current window, e.g. 12.5 gives 12500.
     */
    @Override
    public void seek(double seconds) {
        x0 current = player;
        if (current != null) {
            current.n(current.g(), (long) (seconds * 1000.0));
        }
    }

    /**
     * Only the first call has any effect; later calls return true and do nothing. A null url
     * throws at trim. isPrepared is set before resolution finishes. Network URLs are resolved
     * first and handed to ResolvedUrlConsumer. Other strings get the q0.k0() prefix and load at
     * once without headers.
     */
    @Override
    public boolean load(String url, Map<String, String> headers) {
        if (!isPrepared) {
            String loadUrl = url.trim();
            String message = e2.c.b.a.a.u("load url= ", loadUrl);
            Object[] args = new Object[0];
            o2.a.b.d.g(message, args);
            isPrepared = true;
            String userAgent = ((DeviceInfo) ServiceLocator.getSettings()).getUserAgent();
            if (!URLUtil.isNetworkUrl(loadUrl)) {
                // Relative paths are resolved against the configured base
                loadUrl = q0.k0() + loadUrl;
                loadUri(Uri.parse(loadUrl), null, userAgent);
            } else {
                g2.b.v.b subscriptions = this.disposables;
                UrlResolveCallable resolveCallable = new UrlResolveCallable(loadUrl, userAgent, headers);
                subscriptions.c(new ObservableFromCallable<>(resolveCallable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResolvedUrlConsumer(this, loadUrl, headers, userAgent), new ResolveErrorConsumer(this), Functions.EMPTY_ACTION, Functions.emptyConsumer()));
            }
            // mediaUrl records the prefixed form for relative paths and is used in error logs.
            mediaUrl = loadUrl;
            notifyLoadStart();
            Handler currentHandler = handler;
            if (currentHandler != null) {
                // The timeout runs 30 s after load start unless cleared elsewhere.
                currentHandler.postDelayed(timeoutRunnable, 30000L);
            }
        }
        return true;
    }

    /**
     * Collects chapter frames from the metadata of every format in every track group. Each call
     * builds a new list, so listeners get the full list again on every call that finds any.
     */
    @Override
    public void x(s0 trackGroups, e2.f.b.b.m1.s selections) {
        ArrayList<Chapter> chapters = new ArrayList<>();
        int listenerIndex = 0;
        for (int groupIndex = 0; groupIndex < trackGroups.e; groupIndex++) {
            e2.f.b.b.k1.q0 group = trackGroups.f[groupIndex];
            for (int formatIndex = 0; formatIndex < group.e; formatIndex++) {
                e2.f.b.b.i1.c metadata = group.f[formatIndex].k;
                if (metadata != null) {
                    int length = metadata.e.length;
                    for (int entryIndex = 0; entryIndex < length; entryIndex++) {
                        e2.f.b.b.i1.b entry = metadata.e[entryIndex];
                        if (entry instanceof e2.f.b.b.i1.l.f) {
                            e2.f.b.b.i1.l.f frame = (e2.f.b.b.i1.l.f) entry;
                            Chapter chapter = new Chapter(frame);
                            // Chapters without a title are skipped
                            if (!q0.H0(chapter.title)) {
                                chapters.add(chapter);
                            }
                        }
                    }
                }
            }
        }
        String message = e2.c.b.a.a.H("chapters.size= ").append(chapters.size()).toString();
        Object[] args = new Object[0];
        o2.a.b.b_2 tree = o2.a.b.d;
        tree.g(message, args);
        if (chapters.size() > 0) {
            tree.g(e2.c.b.a.a.H("triggerChapterAdded id= ").append(id).toString());
            for (; listenerIndex < listeners.size(); listenerIndex++) {
                listeners.get(listenerIndex).onChapterAdded(chapters);
            }
        }
    }

    @Override
    public void A(m0 m0_1)  {

    }

    @Override
    public void D(int i1, e2.f.b.b.k1.v v1, e2.f.b.b.k1.z z1)  {

    }

    @Override
    public void E(int i1, e2.f.b.b.k1.v v1, e2.f.b.b.k1.z z1)  {

    }

    @Override
    public void d(boolean flag)  {

    }

    @Override
    public void e(int i1)  {

    }

    @Override
    public void f(int i1, e2.f.b.b.k1.v v1, e2.f.b.b.k1.y y1, e2.f.b.b.k1.z z1)  {

    }

    @Override
    public void j(b1 b1_1, Object obj, int i1)  {
        n0.f(this, b1_1, obj, i1);
    }

    @Override
    public void m(int i1, e2.f.b.b.k1.v v1, e2.f.b.b.k1.y y1, e2.f.b.b.k1.z z1)  {

    }

    @Override
    public void n()  {

    }

    @Override
    public void o(e2.f.b.b.o1.i i1, e2.f.b.b.o1.k k1, boolean flag)  {

    }

    @Override
    public void p(int i1, e2.f.b.b.k1.v v1)  {

    }

    @Override
    public void s(int i1, e2.f.b.b.k1.v v1)  {

    }

    @Override
    public void t(int i1, e2.f.b.b.k1.v v1, e2.f.b.b.k1.y y1, e2.f.b.b.k1.z z1)  {

    }

    @Override
    public void u(int i1, e2.f.b.b.k1.v v1)  {

    }

    @Override
    public void w(e2.f.b.b.o1.i i1, e2.f.b.b.o1.k k1, boolean flag)  {

    }
}
