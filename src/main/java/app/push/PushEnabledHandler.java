/*
 * An RxJava consumer that, whatever value it receives, turns on new-episode push for this device
 * on the user given at construction.
 */
package app.push;

import com.cydario.base.interfaces.user.IUser;

import io.reactivex.functions.Consumer;

public final class PushEnabledHandler implements Consumer {
    public final IUser user;

    public PushEnabledHandler(IUser iUser) {
        this.user = iUser;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        this.user.setNewEpisodePushEnabledForThisDevice(true);
    }
}
