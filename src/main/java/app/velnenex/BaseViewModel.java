/*
 * A view model base that only forwards the Application to BaseRepository's constructor.
 */
package app.velnenex;

import android.app.Application;

public class BaseViewModel extends BaseRepository {
    public BaseViewModel(Application application) {
        super(application);
    }
}
