package app.velnenex;

import android.app.Application;

/**
 * This class is not final. DeeplinkResolver reads apiService through it.
 */
public class ProfileViewModel extends BaseRepository {
    public ProfileViewModel(Application application) {
        super(application);
        i2.n.b.e.e(application, "application");
    }
}
