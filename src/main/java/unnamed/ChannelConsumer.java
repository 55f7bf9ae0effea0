/*
 * RxJava consumer that receives a ChannelEntity and sends it to one destination chosen by type.
 * Type 0 sets it on a channel view model's LiveData. Type 1 wraps it as a one-channel search
 * result for the search view model. Type 2 refreshes the user's following data, then sets the
 * entity on a LiveData. Type 3 writes the entity through the content cache's channel DAO.
 */
package unnamed;

import com.cydario.app.model.search.Search;
import com.cydario.app.modules.SearchChannelList;
import com.cydario.data.database.entities.ChannelEntity;
import app.velnenex.ShowRepository;
import app.cache.ContentCache;
import app.deeplink.ChannelViewModel2;
import app.deeplink.SearchViewModel2;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class ChannelConsumer<T> implements Consumer {
    public final int type;
    public final Object target;

    public ChannelConsumer(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object o) {
        // The cast comes before the switch, so every type needs a ChannelEntity; any other value
        // throws a ClassCastException before any case runs.
        ChannelEntity channelEntity2 = (ChannelEntity) o;
        switch (this.type) {
            case 0:
                ((ChannelViewModel2) this.target).getChannelLiveData().setValue(channelEntity2);
                return;
            case 1:
                ChannelEntity channelEntity3 = channelEntity2;
                SearchViewModel2 searchViewModel2 = (SearchViewModel2) this.target;
                Intrinsics.checkNotNullExpressionValue(channelEntity3, "entity");
                // The outer list gets one SearchChannelList section whose inner list, sized for
                // one item, holds only this entity, so the search result shows exactly one
                // channel.
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList(1);
                arrayList2.add(channelEntity3);
                arrayList.add(new SearchChannelList(arrayList2));
                // The Search is built with an empty string as its second argument and passed
                // through the view model's static result handler.
                SearchViewModel2.handleSearchResult(searchViewModel2, new Search(arrayList, ""));
                return;
            // The following data is refreshed first; then the entity goes to the MutableLiveData
            // held by lazyDefaults.
            case 2:
                ((SearchViewModel2) this.target).searchRepository.user.refreshFollowing();
                ((MutableLiveData) ((SearchViewModel2) this.target).lazyDefaults.getValue()).setValue(channelEntity2);
                return;
            case 3:
                ContentCache contentCache = ((ShowRepository) this.target).showAndEpisodeCache;
                ChannelEntity channelEntity4 = channelEntity2;
                Intrinsics.checkNotNullExpressionValue(channelEntity4, "it");
                // A null cache fails here, before the DAO is reached.
                Objects.requireNonNull(contentCache);
                Intrinsics.checkNotNullParameter(channelEntity4, "show");
                contentCache.channelEntityDao.insertOrUpdate(channelEntity4);
                return;
            default:
                throw null;
        }
    }
}
