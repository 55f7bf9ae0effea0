// Stand-in for Play services' Cast framework (play-services-cast-framework needs Play services and a
// Cast device, neither of which runs here): a session with a receiver.
package com.google.android.gms.cast.framework;

public abstract class Session {
    boolean connected = true;

    public boolean isConnected() {
        return connected;
    }
}
