/*
 * Hands out the PlaybackManager returned by the AppComponent's getPlayerApi and fetches it again
 * on each get call. A null result throws NullPointerException instead of being returned.
 */
package app.di;

import app.di.component.AppComponent;
import app.playback.PlaybackManager;

import java.util.Objects;
import javax.inject.Provider;

public final class ConfigProvider implements Provider {
    public final AppComponent component;

    public ConfigProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        PlaybackManager playbackManager = component.getPlayerApi();
        Objects.requireNonNull(playbackManager, "Cannot return null from a non-@Nullable component method");
        return playbackManager;
    }
}
