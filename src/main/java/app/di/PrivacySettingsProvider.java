package app.di;

import app.privacy.PrivacyPolicyRepository;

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
        PrivacyPolicyRepository settings = ((AppComponentImpl) component.appComponent).getPrivacyPolicyRepository();
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }
}
