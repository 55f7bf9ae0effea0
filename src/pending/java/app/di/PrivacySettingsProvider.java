package app.di;

import app.repository.PrivacySettings;

import java.util.Objects;

public final class PrivacySettingsProvider implements h2.a.a {
    public final ServiceComponent component;

    public PrivacySettingsProvider(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Returns the app component's settings, throwing NullPointerException rather than
        // returning null.
        PrivacySettings settings = ((AppComponentImpl) component.appComponent).privacySettingsProvider.get();
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }
}
