package e2.a.a.s0.modules;

import app.velnenex.SharedRepository;

public final class ContextServiceFactory implements h2.a.a {
    public final ApplicationModule module;

    public ContextServiceFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    @Override
    public Object get() {
        ApplicationModule applicationModule = this.module;
        // A new SharedRepository per call, built from the application held by the module.
        return new SharedRepository(applicationModule.application);
    }
}
