/*
 * RxJava consumer that takes a ShareResponse and sets its URL on a LiveData of the target view
 * model chosen by type: the share state, episode metadata, the channel search query, the channel
 * show-id event or the entity title. Only the URL is read from the response.
 */
package unnamed;

import com.cydario.playerapi.repositories.models.share.ShareResponse;
import app.deeplink.ChannelSearchViewModel;
import app.deeplink.ChannelViewModel2;
import app.deeplink.VelneNexViewModel;
import app.deeplink.EpisodeViewModel;
import app.deeplink.ShareViewModel;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ShareUrlConsumer<T> implements Consumer {
    public final int type;
    public final Object target;

    public ShareUrlConsumer(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object o) {
        // The cast comes before the switch, so every type needs a ShareResponse; any other value
        // throws a ClassCastException.
        ShareResponse shareResponse2 = (ShareResponse) o;
        switch (this.type) {
            case 0:
                ShareResponse shareResponse3 = shareResponse2;
                ShareViewModel shareViewModel = (ShareViewModel) this.target;
                // Types 0 and 2 check the response with a named message; types 1, 3 and 4 call
                // getUrl directly, so a null response throws a plain NullPointerException there.
                Intrinsics.checkNotNullExpressionValue(shareResponse3, "response");
                shareViewModel.shareState.setValue(shareResponse3.getUrl());
                return;
            case 1:
                ((EpisodeViewModel) this.target).getMetadata().setValue(shareResponse2.getUrl());
                return;
            case 2:
                ShareResponse shareResponse4 = shareResponse2;
                ChannelSearchViewModel channelSearchViewModel = (ChannelSearchViewModel) this.target;
                Intrinsics.checkNotNullExpressionValue(shareResponse4, "response");
                channelSearchViewModel.searchQuery.setValue(shareResponse4.getUrl());
                return;
            case 3:
                ((ChannelViewModel2) this.target).getShowIdEvent().setValue(shareResponse2.getUrl());
                return;
            case 4:
                ((VelneNexViewModel) this.target).entityTitle.setValue(shareResponse2.getUrl());
                return;
            default:
                // Unknown types throw a NullPointerException.
                throw null;
        }
    }
}
