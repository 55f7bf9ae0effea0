package app.velnenex;

import android.app.Application;

public final class MainViewModel extends BaseRepository {
    public MainViewModel(Application application) {
        super(application);
        // i2.n.b.e.e is given the application only after super(application) has run.
        i2.n.b.e.e(application, "application");
    }
}
