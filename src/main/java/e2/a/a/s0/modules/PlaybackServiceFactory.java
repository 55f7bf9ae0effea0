/*
 * Creates a new ShareRepository from the module's application object on each get() call. A null
 * ApplicationModule would raise NullPointerException here.
 */
package e2.a.a.s0.modules;

import app.velnenex.ShareRepository;
import javax.inject.Provider;

public final class PlaybackServiceFactory implements Provider {
    public final ApplicationModule module;

    public PlaybackServiceFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        return new ShareRepository(applicationModule.application);
    }
}
