// Stand-in for Play services' Cast framework (play-services-cast-framework needs Play services and a
// Cast device, neither of which runs here): a session with the Cast device stand-in.
package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient;

    CastSession(Context context) {
        this.remoteMediaClient = new RemoteMediaClient();
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return remoteMediaClient;
    }
}
