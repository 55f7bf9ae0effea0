/*
 * Maps an API response to a one-item Observable that holds the children of its first module, read
 * as a time-range playlist.
 */
package app.auto.presenter;

import com.cydario.app.modules.TimeRangePlaylist;
import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class TimeRangeMapper implements Function {
    public static final TimeRangeMapper INSTANCE = new TimeRangeMapper();

    @Override
    public final Object apply(Object obj) {
        return Observable.just(((TimeRangePlaylist) ((ApiResponse) obj).getFirst()).getModuleChildren());
    }
}
