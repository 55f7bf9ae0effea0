/*
 * RxJava function that turns the string labelled "jwt" into a favorites request on the
 * listen-later view model's network services and returns whatever that call returns. Type 0 sends
 * the pending ids with null as the second body field. Type 1 rebuilds the body from every favorite
 * in the local store and uses the v3 service.
 */
package unnamed;

import com.cydario.app.repositories.models.favorites.FavoritesBody;
import com.cydario.data.database.entities.FavoriteItems;
import app.velnenex.ListenLaterViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FavoritesMapper<T, R> implements Function {
    public final int type;
    public final Object target;

    public FavoritesMapper(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.type) {
            case 0:
                String str2 = (String) o;
                // A null token fails this check before any request is made.
                Intrinsics.checkNotNullParameter(str2, "jwt");
                FavoritesBody favoritesBody = new FavoritesBody(((ListenLaterViewModel) this.target).pendingIds, null);
                return ((ListenLaterViewModel) this.target).networkService.getFavorites(str2, favoritesBody);
            case 1:
                String str3 = (String) o;
                Intrinsics.checkNotNullParameter(str3, "jwt");
                Iterable iterable = ((ListenLaterViewModel) this.target).entityStore.getFavorites();
                // The initial capacity is the store's size when it is a Collection, and 10
                // otherwise.
                ArrayList<FavoritesBody.FavoriteBodyItem> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                // Each stored favorite becomes one body item with its episode id, channel id and
                // private-feed flag, in store order; an empty store still sends a body with an
                // empty list.
                for (FavoriteItems favoriteItems : (Iterable<FavoriteItems>) iterable) {
                    arrayList2.add(new FavoritesBody.FavoriteBodyItem(favoriteItems.getEpisodeId(), favoriteItems.getChannelId(),
                            favoriteItems.getPrivateFeed()));
                }
                FavoritesBody favoritesBody2 = new FavoritesBody(arrayList2);
                return ((ListenLaterViewModel) this.target).networkServiceV3.getFavorites(str3, favoritesBody2);
            default:
                // Unknown types throw a NullPointerException.
                throw null;
        }
    }
}
