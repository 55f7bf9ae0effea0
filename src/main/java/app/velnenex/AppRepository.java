package app.velnenex;

import android.app.Application;

/**
 * All state comes from BaseRepository. The application must be an CydarioApplication.
 */
public class AppRepository extends BaseRepository {
    public AppRepository(Application application) {
        super(application);
    }
}
