/*
 * Tracks the Google Cast session for audio playback and keeps a single status callback attached to
 * the session's current RemoteMediaClient. The constructor sets up the cast framework only when
 * Play Services are available and test mode is off. Otherwise castContext stays null,
 * getCastSession returns whatever client is cached (null at first), and isCastConnected reports
 * false. CastStatusListener calls back into getCastSession on each status update and reads
 * currentUrl, castReady, player and playbackListener from here.
 */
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

import app.util.AppHelpers;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.Objects;
import java.util.Random;

public class CastManager {
    public static CastManager instance;
    public boolean castAvailable;
    /**
     * Holds the cast SessionManager; it stays null when setup was skipped or threw.
     */
    public SessionManager castContext;
    /**
     * Cached client of the current cast session; getCastSession keeps this field and the status
     * listener registration in step.
     */
    public RemoteMediaClient castSession;
    public boolean castReady = false;

    public boolean connected = false;

    public PlaybackListener castListener;

    public String currentUrl; // url currently loaded on cast

    public CastAudioPlayer playbackListener;

    /**
     * One callback instance for the manager's lifetime, so unregistering it from an old client
     * removes exactly what was registered.
     */
    public RemoteMediaClient.Callback statusListener = new CastStatusListener(this);
    public PlaybackManager player;
    public Random random = new Random(System.currentTimeMillis());
    public Handler handler = new Handler(Looper.getMainLooper());

    public CastManager(Context context, final PlaybackManager player) {
        this.player = player;
        this.castAvailable = AppHelpers.isPlayServicesAvailable(context);
        if (!PlayerSettings.INSTANCE.isCydarioTests() && this.castAvailable) {
            try {
                CastContext sharedInstance = CastContext.getSharedInstance(context);
                this.castContext = sharedInstance.getSessionManager();
                addCastStateListener(sharedInstance);
            } catch (Exception e) {
                // Cast stays unavailable if setup fails
            }
        }
    }

    /**
     * Looks the session up and caches its client. The status listener is moved to the client only
     * when the current session's client changes, so it is not added twice. Must run on the main thread.
     */
    public final RemoteMediaClient getCastSession() {
        SessionManager sessionManager = this.castContext;
        if (sessionManager != null) {
            CastSession session = sessionManager.getCurrentCastSession();
            if (session != null) {
                AppHelpers.checkMainThread("Must be called from the main thread.");
                RemoteMediaClient client = session.getRemoteMediaClient();
                if (client != this.castSession) {
                    RemoteMediaClient.Callback listener = this.statusListener;
                    if (this.castSession != null && listener != null) {
                        this.castSession.unregisterCallback(listener);
                    }
                    this.castSession = client;
                    if (this.castSession != null) {
                        AppHelpers.checkMainThread("Must be called from the main thread.");
                        if (listener != null) {
                            this.castSession.registerCallback(listener);
                        }
                    }
                }
            }
        }
        // When no cast session exists, the cached client is returned as is, even if it came from
        // an earlier session.
        return this.castSession;
    }

    public boolean isCurrentUrl(String url) {
        // A null or empty currentUrl never matches, so a caller that sees true also knows
        // currentUrl is non-null.
        return !TextUtils.isEmpty(this.currentUrl) && this.currentUrl.equals(url);
    }

    public boolean isCastConnected() {
        boolean isConnected = false;
        if (this.castAvailable) {
            SessionManager sessionManager = this.castContext;
            if (sessionManager == null) {
                return false;
            }
            // getCurrentSession covers any session type, unlike the getCurrentCastSession used in
            // getCastSession; a session that exists but is not yet connected reports false.
            Session session = sessionManager.getCurrentSession();
            if (session != null && session.isConnected()) {
                isConnected = true;
            }
        }
        return isConnected;
    }

    public final void addCastStateListener(CastContext sharedInstance) {
        // The registered CastSessionHolder ignores every state change, so this only attaches the
        // listener.
        CastSessionHolder holder = new CastSessionHolder(this);
        AppHelpers.checkMainThread("Must be called from the main thread.");
        sharedInstance.addCastStateListener(holder);
    }

}
