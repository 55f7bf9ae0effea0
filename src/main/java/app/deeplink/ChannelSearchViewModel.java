/*
 * Screen model for a channel collection. fetchModule wraps the collection's channels as one
 * SearchChannelList module inside a response that is emitted at once. createShare turns a
 * collection into a Base64-encoded JSON payload, asks the share repository for a link, and posts
 * the link, or null on failure, through searchQuery. The caller must assign channelCollection
 * before the module is fetched, and the share subscription is kept in the inherited disposables.
 */
package app.deeplink;

import android.app.Application;

import app.velnenex.ShareRepository;

import com.cydario.app.model.ModuleResponse;
import com.cydario.app.modules.ChannelCollection;
import com.cydario.app.modules.SearchChannelList;
import com.cydario.playerapi.modules.Module;

import java.util.ArrayList;
import java.util.Collection;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableJust;
import app.util.base64.Base64Encoder;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.playerapi.repositories.models.share.ShareChannelCollectionBody;
import com.cydario.playerapi.repositories.models.share.ShareCollectionBodyKt;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ChannelSearchViewModel extends BaseModuleViewModel {
    /**
     * Must be set before fetchModule runs; if it is null, or its children collection is null,
     * fetchModule throws at checkNotNull.
     */
    public ChannelCollection channelCollection;
    public final ShareRepository shareRepository;
    public final SingleEventLiveData<String> searchQuery;

    public ChannelSearchViewModel(Application application,
                                  ShareRepository shareRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(shareRepository, "shareRepository");
        this.shareRepository = shareRepository;
        this.searchQuery = new SingleEventLiveData<>();
    }

    @Override
    public Observable<ModuleResponse> fetchModule(int i) {
        ArrayList<Module> moduleChildren = new ArrayList<>();
        Collection moduleChildren2;
        ModuleResponse moduleResponse = new ModuleResponse(moduleChildren, 0, -1);
        Boolean bool = null;
        if (channelCollection != null) {
            moduleChildren2 = channelCollection.getModuleChildren();
        } else {
            moduleChildren2 = null;
        }
        if (moduleChildren2 != null) {
            bool = !moduleChildren2.isEmpty();
        }
        Intrinsics.checkNotNull(bool);
        // An empty collection yields a response with no modules; otherwise every channel goes into
        // a single SearchChannelList built on a copy of the children.
        if (bool) {
            moduleChildren.add(new SearchChannelList(new ArrayList<>(moduleChildren2)));
        }
        // Emits the response at once as a one-item stream, whatever page index is passed.
        ObservableJust just = new ObservableJust<>(moduleResponse);
        Intrinsics.checkNotNullExpressionValue(just, "Observable.just(createMo…el?.getModuleChildren()))");
        return just;
    }

    /**
     * Asks for a share link of the collection's shows and posts it through searchQuery; a failure
     * posts null, which the screen shows as a share error.
     */
    public final void createShare(ChannelCollection channelCollection) {
        // Only the show ids go into the payload, in collection order, together with the subtitle,
        // title and image.
        ArrayList<String> showIds = new ArrayList<>();
        for (ChannelEntity show : channelCollection.getModuleChildren()) {
            showIds.add(show.getId());
        }
        ShareChannelCollectionBody body = new ShareChannelCollectionBody(channelCollection.getSubtitle(), showIds, channelCollection.getTitle(), channelCollection.getImage());
        // The body's JSON text is converted to UTF-8 bytes and passed through Base64Encoder, and
        // that string is what the share repository receives.
        String shareData = Base64Encoder.encode(ShareCollectionBodyKt.toJsonString(body).getBytes(StandardCharsets.UTF_8));
        // Success posts the url and failure logs the throwable and posts null, so observers of
        // searchQuery get a value in both cases.
        this.disposables.add(this.shareRepository.getShowCollectionShareUrl(shareData).subscribe(url -> this.searchQuery.setValue(url), throwable -> {
            Timber.e(throwable, "Could not create the share link of the collection");
            this.searchQuery.setValue(null);
        }));
    }
}
