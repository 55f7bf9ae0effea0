package app.velnenex;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public final class MainViewModel extends BaseRepository {
    public MainViewModel(Application application) {
        super(application);
        // Intrinsics.checkNotNullParameter is given the application only after super(application) has run.
        Intrinsics.checkNotNullParameter(application, "application");
    }
}
