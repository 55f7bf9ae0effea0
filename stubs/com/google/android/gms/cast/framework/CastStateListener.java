// Stand-in for Play services' Cast framework (play-services-cast-framework needs Play services and a
// Cast device, neither of which runs here): told when the Cast state changes.
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int state);
}
