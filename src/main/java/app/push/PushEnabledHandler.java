package app.push;

import com.cydario.base.interfaces.user.IUser;

import g2.b.w.c;

public final class PushEnabledHandler implements c {
    public final IUser user;

    public PushEnabledHandler(IUser iUser) {
        this.user = iUser;
    }

    @Override // g2.b.w.c
    public final void accept(Object obj) {
        // Whatever object arrives, push for new episodes is marked as enabled for this device on
        // the given user.
        this.user.setNewEpisodePushEnabledForThisDevice(true);
    }
}
