/*
 * Carries the IUser that the HTTP client factory hands to its interceptors.
 */
package e2.a.a.s0.modules;

import com.cydario.base.interfaces.user.IUser;

public class UserModule {
    public IUser user;

    public UserModule(IUser user) {
        this.user = user;
    }
}
