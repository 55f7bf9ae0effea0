/*
 * Provider that returns the BaseActivity stored in ContextHolderModule. It throws
 * NullPointerException with the given message if the module was built with null.
 */
package e2.a.a.s0.modules;

import java.util.Objects;
import javax.inject.Provider;

public final class ContextFactory implements Provider {
    public final ContextHolderModule module;

    public ContextFactory(ContextHolderModule contextHolderModule) {
        this.module = contextHolderModule;
    }

    @Override
    public Object get() {
        return Objects.requireNonNull(this.module.dependency, "Cannot return null from a non-@Nullable @Provides method");
    }
}
