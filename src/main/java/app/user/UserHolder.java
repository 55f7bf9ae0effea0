/*
 * Holds one IUser, with a static slot for a shared current instance.
 */
package app.user;

import com.cydario.base.interfaces.user.IUser;

public class UserHolder {
    public static UserHolder current;
    public IUser user;

    public UserHolder(IUser user) {
        this.user = user;
    }
}
