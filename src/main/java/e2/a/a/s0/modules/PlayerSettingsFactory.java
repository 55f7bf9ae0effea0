/*
 * Creates a new EpisodeDownloadFacade on each get() call from the appStore field of the module's
 * application object. The field is read at call time, so the facade gets whatever appStore holds
 * then.
 */
package e2.a.a.s0.modules;

import app.download.facade.EpisodeDownloadFacade;
import javax.inject.Provider;

public final class PlayerSettingsFactory implements Provider {
    public final ApplicationModule module;

    public PlayerSettingsFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        return new EpisodeDownloadFacade(applicationModule.application.appStore);
    }
}
