// Stand-in for Play services' Cast framework (play-services-cast-framework needs Play services and a
// Cast device, neither of which runs here): the app's Cast context. getSharedInstance gives the one context,
// whose session manager connects to the Cast device stand-in (RemoteMediaClient).
package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CastContext {
    private static CastContext instance;
    private final SessionManager sessionManager;
    final List<CastStateListener> castStateListeners = new ArrayList<>();

    private CastContext(Context context) {
        this.sessionManager = new SessionManager(context, this);
    }

    public static CastContext getSharedInstance(Context context) {
        if (instance == null) {
            instance = new CastContext(context.getApplicationContext());
        }
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    /** CastState: 4 connected, 2 not connected. */
    public int getCastState() {
        return sessionManager.getCurrentCastSession() != null ? CastState.CONNECTED : CastState.NOT_CONNECTED;
    }
}
