/*
 * Returns the PrivacyPolicyRepository of the app component behind a ServiceComponent. The cast to
 * AppComponentImpl throws ClassCastException for any other implementation, and a null repository
 * throws NullPointerException.
 */
package app.di;

import app.privacy.PrivacyPolicyRepository;

import java.util.Objects;
import javax.inject.Provider;

public final class PrivacySettingsProvider implements Provider {
    public final ServiceComponent component;

    public PrivacySettingsProvider(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        PrivacyPolicyRepository settings = ((AppComponentImpl) component.appComponent).getPrivacyPolicyRepository();
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
        return settings;
    }
}
