/*
 * Rx function that turns an incoming string into a category playlist request. It builds a
 * CategoryPlaylistBody from the followed channels, the region from settings, the stored category
 * id and page, and the controller's ids, then returns whatever the network service gives back for
 * that string and body.
 */
package app.auto.presenter;

import com.cydario.app.repositories.models.categories.CategoryPlaylistBody;
import com.cydario.app.repositories.models.following.Following;

import app.cast.audio.DeviceInfo;
import app.service.ServiceLocator;
import io.reactivex.functions.Function;

public final class CategoryPlaylistLoader implements Function {
    public final String categoryId;
    public final int page;
    public final SdlMediaController repository;

    public CategoryPlaylistLoader(SdlMediaController homeRepository, String str, int i) {
        this.repository = homeRepository;
        this.categoryId = str;
        this.page = i;
    }

    @Override
    public final Object apply(Object o) {
        String str = (String) o;
        SdlMediaController homeRepository = this.repository;
        String str2 = this.categoryId;
        int i = this.page;
        // Followed channels are read again on every apply, so the body reflects what is followed
        // when the request is built, not when this loader was created.
        Following following = new Following(homeRepository.progressRepository.getFollowingChannels());
        return homeRepository.networkService.getCategoryPlaylist(str, new CategoryPlaylistBody(following, ((DeviceInfo) ServiceLocator.getSettings()).getRegion(), str2, i, homeRepository.getCydarioIds()));
    }
}
