// Stand-in for Play services' Cast framework (play-services-cast-framework needs Play services and a
// Cast device, neither of which runs here): the sessions of the Cast context. startSession connects to the
// Cast device stand-in; endCurrentSession disconnects.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.Intent;

public class SessionManager {
    private final Context context;
    private final CastContext castContext;
    private CastSession session;

    SessionManager(Context context, CastContext castContext) {
        this.context = context;
        this.castContext = castContext;
    }

    public Session getCurrentSession() {
        return session;
    }

    public CastSession getCurrentCastSession() {
        return session;
    }

    public void startSession(Intent intent) {
        session = new CastSession(context);
        notifyCastState();
    }

    public void endCurrentSession(boolean stopCasting) {
        if (session != null) {
            if (stopCasting) {
                session.getRemoteMediaClient().stop();
            }
            session.connected = false;
            session = null;
            notifyCastState();
        }
    }

    private void notifyCastState() {
        int state = castContext.getCastState();
        for (CastStateListener listener : castContext.castStateListeners) {
            listener.onCastStateChanged(state);
        }
    }
}
