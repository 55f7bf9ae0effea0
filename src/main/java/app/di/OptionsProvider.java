/*
 * Supplies the ChannelFollowManager that the AppComponent returns from getUserManager, asking for
 * it again on every get call. A null value throws NullPointerException rather than reaching the
 * caller.
 */
package app.di;

import app.di.component.AppComponent;
import app.user.session.ChannelFollowManager;

import java.util.Objects;
import javax.inject.Provider;

public final class OptionsProvider implements Provider {
    public final AppComponent component;

    public OptionsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        ChannelFollowManager channelFollowManager = component.getUserManager();
        Objects.requireNonNull(channelFollowManager, "Cannot return null from a non-@Nullable component method");
        return channelFollowManager;
    }
}
