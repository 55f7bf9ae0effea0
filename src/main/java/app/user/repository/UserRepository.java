/*
 * Pulls the user service, token stream, download DAO and a preference store from the app's user
 * component and service locator when constructed; the Rx sources in this package read these public
 * fields and register their subscriptions in disposables.
 */
package app.user.repository;

import com.cydario.base.interfaces.user.IDownloadItemDao;
import com.cydario.user.User;
import com.cydario.user.network.UserService;

import app.player.api.Handle;
import app.service.ServiceLocator;
import app.user.di.UserComponentImpl;
import app.util.AppUtils;
import app.util.AppHelpers;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class UserRepository {
    public CompositeDisposable disposables = new CompositeDisposable();
    public IDownloadItemDao downloadItemDao;
    public Handle preferenceStore;
    public Observable<String> userIdObservable;
    public UserService userService;

    public UserRepository() {
        // The component returned by User.getUserComponent must be a UserComponentImpl or this cast
        // throws.
        UserComponentImpl userComponentImpl = (UserComponentImpl) User.getUserComponent();
        this.userService = userComponentImpl.userServiceProvider.get();
        this.userIdObservable = AppHelpers.getJwt(userComponentImpl.userModule);
        this.downloadItemDao = userComponentImpl.downloadItemDaoProvider.get();
        // UserFetchFunction and UserResponseHandler cast this handle to SharedPrefsStore, so the
        // handle registered under this name must be one or they throw ClassCastException.
        this.preferenceStore = ServiceLocator.getHandle("user-repo-store");
    }
}
