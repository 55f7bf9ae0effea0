/*
 * Maps an API response to a one-item Observable that holds the children of its first module, read
 * as a category playlist.
 */
package app.auto.presenter;

import com.cydario.app.modules.CategoryPlaylist;
import com.cydario.app.repositories.models.ApiResponse;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class PlaylistModulesMapper implements Function {
    public static final PlaylistModulesMapper INSTANCE = new PlaylistModulesMapper();

    @Override
    public final Object apply(Object obj) {
        return Observable.just(((CategoryPlaylist) ((ApiResponse) obj).getFirst()).getModuleChildren());
    }
}
