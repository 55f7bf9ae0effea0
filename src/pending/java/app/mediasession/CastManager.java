package app.mediasession;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.playback.PlaybackManager;
import app.cast.audio.CastAudioPlayer;
import app.cast.audio.PlayerSettings;

import app.util.q0;

import e2.f.b.e.c.z.b;
import e2.f.b.e.c.z.l;
import e2.f.b.e.c.z.n.s;
import e2.f.b.e.c.z.n0;
import e2.f.b.e.c.z.x;
import e2.f.b.e.i.f.p;
import e2.f.b.e.i.f.u;

import java.util.Objects;
import java.util.Random;

public class CastManager {
    public static CastManager instance;
    public boolean castAvailable;
    public l castContext;
    public s castSession;
    public boolean castReady = false;

    public boolean connected = false;

    public PlaybackListener castListener;

    public String currentUrl; // url currently loaded on cast

    public CastAudioPlayer playbackListener;

    public e2.f.b.e.c.z.n.k statusListener = new CastStatusListener(this);
    public PlaybackManager player;
    /**
     * Seeded from the clock, so the sequence differs between runs.
     */
    public Random random = new Random(System.currentTimeMillis());
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Cast setup is skipped under tests or when cast is unavailable. Any setup exception leaves
     * castContext null, which the other methods treat as having no cast.
     */
    public CastManager(Context context, final PlaybackManager player) {
        this.player = player;
        this.castAvailable = q0.J0(context);
        if (!PlayerSettings.INSTANCE.isRunningTests() && this.castAvailable) {
            try {
                b sharedInstance = b.b(context);
                this.castContext = sharedInstance.a();
                addCastStateListener(sharedInstance);
            } catch (Exception e) {
                // Cast stays unavailable if setup fails
            }
        }
    }

    /**
     * Looks the session up lazily and caches it. The status listener is added only on the lookup
     * that first finds a session, so it is not added twice. Must run on the main thread.
     */
    public final s getCastSession() {
        if (this.castSession == null) {
            l sessionManager = this.castContext;
            if (sessionManager != null) {
                e2.f.b.e.c.z.h session = sessionManager.b();
                if (session != null) {
                    q0.n("Must be called from the main thread.");
                    this.castSession = session.k_2;
                    if (this.castSession != null) {
                        e2.f.b.e.c.z.n.k listener = this.statusListener;
                        q0.n("Must be called from the main thread.");
                        if (listener != null) {
                            this.castSession.h.add(listener);
                        }
                    }
                }
            }
        }
        return this.castSession;
    }

    public boolean isCurrentUrl(String url) {
        // A null or empty currentUrl never matches, so nothing counts as current before a load.
        return !TextUtils.isEmpty(this.currentUrl) && this.currentUrl.equals(url);
    }

    public boolean isCastConnected() {
        boolean isConnected = false;
        // Returns false when cast is unavailable or setup left castContext null.
        if (this.castAvailable) {
            l sessionManager = this.castContext;
            if (sessionManager == null) {
                return false;
            }
            e2.f.b.e.c.z.k session = sessionManager.b();
            if (session != null && session.a()) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    /**
     * Registers the holder through the session manager's remote delegate. A RemoteException is
     * logged and swallowed, leaving no state listener.
     */
    public final void addCastStateListener(b sharedInstance) {
        CastSessionHolder holder = new CastSessionHolder(this);
        q0.n("Must be called from the main thread.");
        l sessionManager = sharedInstance.c;
        Objects.requireNonNull(sessionManager);
        try {
            p delegate = sessionManager.a;
            x wrapper = new x(holder);
            Parcel parcel = delegate.M();
            u.b(parcel, wrapper);
            delegate.f0(4, parcel);
        } catch (RemoteException e) {
            l.c.b(e, "Unable to call %s on %s.", "addCastStateListener", n0.class.getSimpleName());
        }
    }

}
