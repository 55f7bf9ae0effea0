/*
 * Cast state listener tied to a CastManager; its onCastStateChanged receives each state change and
 * does nothing with it.
 */
package app.mediasession;

import com.google.android.gms.cast.framework.CastStateListener;

public class CastSessionHolder implements CastStateListener {
    public final CastManager castManager;

    public CastSessionHolder(CastManager castManager) {
        this.castManager = castManager;
    }

    @Override
    public void onCastStateChanged(int state) {
    }
}
