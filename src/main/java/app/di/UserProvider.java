/*
 * Supplies the IUser from the dependencies of the app component behind a ServiceComponent. The
 * cast requires an AppComponentImpl, and a null user throws NullPointerException.
 */
package app.di;

import com.cydario.base.interfaces.user.IUser;

import java.util.Objects;
import javax.inject.Provider;

public final class UserProvider implements Provider {
    public final ServiceComponent component;

    public UserProvider(ServiceComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        IUser user = ((AppComponentImpl) component.appComponent).dependencies.getUser();
        Objects.requireNonNull(user, "Cannot return null from a non-@Nullable component method");
        return user;
    }
}
