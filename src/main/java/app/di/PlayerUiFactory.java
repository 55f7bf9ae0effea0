package app.di;

import java.util.Objects;

public final class PlayerUiFactory implements h2.a.a {
    public final ServiceComponent component;

    public PlayerUiFactory(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Parent must be an AppComponent; a null shared repository throws NullPointerException
        // with this message.
        return Objects.requireNonNull(((AppComponentImpl) component.appComponent).contextServiceProvider.get(), "Cannot return null from a non-@Nullable component method");
    }
}
