package app.auto.presenter;

import com.cydario.app.modules.TimeRangePlaylist;
import com.cydario.app.repositories.models.ApiResponse;

public final class TimeRangeMapper implements g2.b.w.d {
    public static final TimeRangeMapper INSTANCE = new TimeRangeMapper();

    @Override
    public final Object apply(Object obj) {
        // Only the first module is read; anything other than a TimeRangePlaylist throws
        // ClassCastException.
        return g2.b.k.l(((TimeRangePlaylist) ((ApiResponse) obj).getFirst()).getModuleChildren());
    }
}
