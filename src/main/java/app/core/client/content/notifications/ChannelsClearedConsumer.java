/*
 * Handles an EmptyResponse by storing an empty string under the channels key, then asks the user
 * object to reload the channels it follows.
 */
package app.core.client.content.notifications;

import com.cydario.app.repositories.models.EmptyResponse;
import com.cydario.base.interfaces.user.IUser;

import app.cast.audio.SharedPrefsStore;
import app.player.api.Handle;

import io.reactivex.functions.Consumer;

public final class ChannelsClearedConsumer implements Consumer<EmptyResponse> {


    public final Handle handle;
    public final IUser user;

    public ChannelsClearedConsumer(Handle handle, IUser user) {

        this.handle = handle;
        this.user = user;
    }

    /**
     * The handle is cast to SharedPrefsStore. Any other Handle type throws ClassCastException, and
     * refreshFollowing is then never reached.
     */
    @Override
    public final void accept(EmptyResponse data) {
        ((SharedPrefsStore) handle).putString("key-channels", "");
        user.refreshFollowing();
    }
}
