/*
 * An open view model over BaseRepository whose constructor checks that the Application is not
 * null.
 */
package app.velnenex;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public class ProfileViewModel extends BaseRepository {
    public ProfileViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
