/*
 * Creates a new SharedRepository from the module's application object on every get() call. Keeping
 * a single instance, if wanted, is left to the caller.
 */
package e2.a.a.s0.modules;

import app.velnenex.SharedRepository;
import javax.inject.Provider;

public final class ContextServiceFactory implements Provider {
    public final ApplicationModule module;

    public ContextServiceFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        return new SharedRepository(applicationModule.application);
    }
}
