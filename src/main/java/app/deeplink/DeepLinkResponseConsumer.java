/*
 * Consumer for a resolved share link. It turns the response's type string into a
 * DeepLinkViewModel.DeepLinkType and writes the payload into the matching LiveData on the view
 * model. An episode or show that is absent publishes nothing. A collection that is present but has
 * no item list sets its LiveData to null.
 */
package app.deeplink;

import collection.ContentItemBase;
import com.cydario.app.modules.CydarioCollection;
import com.cydario.app.modules.ChannelCollection;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.playerapi.repositories.models.share.CollectionResponse;
import com.cydario.playerapi.repositories.models.share.DeepLinkResponse;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;
import androidx.lifecycle.MutableLiveData;

public final class DeepLinkResponseConsumer<T> implements Consumer {
    public final DeepLinkViewModel viewModel;

    public DeepLinkResponseConsumer(DeepLinkViewModel deepLinkViewModel) {
        this.viewModel = deepLinkViewModel;
    }

    @Override
    public void accept(Object obj) {
        DeepLinkResponse deepLinkResponse = (DeepLinkResponse) obj;
        DeepLinkViewModel deepLinkViewModel = this.viewModel;
        Intrinsics.checkNotNullExpressionValue(deepLinkResponse, "response");
        Objects.requireNonNull(deepLinkViewModel);
        // valueOf matches constant names exactly and is case-sensitive, so an unknown type string
        // throws IllegalArgumentException and a null one throws NullPointerException. Ordinals 0
        // to 3 follow declaration order: Episode, Show, ShowCollection, EpisodeCollection.
        int ordinal = DeepLinkViewModel.DeepLinkType.valueOf(deepLinkResponse.getType()).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        // Ordinal 3, EpisodeCollection. setValue requires the main thread, so the
                        // stream feeding this consumer must be observed there.
                        CollectionResponse collection = deepLinkResponse.getCollection();
                        if (collection != null) {
                            MutableLiveData<ContentItemBase> episodeCollections = deepLinkViewModel.episodeCollectionLiveData;
                            ArrayList<CydarioEntity> episodes = collection.getEpisodes();
                            // A collection without an episode list clears the LiveData to null
                            // instead of keeping the previous value.
                            episodeCollections.setValue(episodes != null ? new CydarioCollection(collection.getImage(), collection.getTitle(), collection.getSubtitle(), episodes) : null);
                        }
                    }
                } else {
                    // Ordinal 2, ShowCollection: the same shape as the episode case, built from
                    // the show list.
                    CollectionResponse collection = deepLinkResponse.getCollection();
                    if (collection != null) {
                        MutableLiveData<ContentItemBase> showCollections = deepLinkViewModel.showCollectionLiveData;
                        ArrayList<ChannelEntity> shows = collection.getShows();
                        showCollections.setValue(shows != null ? new ChannelCollection(collection.getImage(), collection.getTitle(), collection.getSubtitle(), shows) : null);
                    }
                }
            } else {
                // Ordinal 1, Show.
                ChannelEntity show = deepLinkResponse.getShow();
                if (show != null) {
                    deepLinkViewModel.showLiveData.setValue(show);
                }
            }
        } else if (deepLinkResponse.getAutoplay()) {
            // Ordinal 0 with autoplay: the response's start value is stored as the episode's seek
            // time before publishing, so observers receive the episode with that time already set.
            CydarioEntity episode = deepLinkResponse.getEpisode();
            if (episode != null) {
                MutableLiveData<CydarioEntity> autoplayEpisodes = deepLinkViewModel.autoplayEpisodeLiveData;
                episode.setSeekTime(deepLinkResponse.getStart());
                autoplayEpisodes.setValue(episode);
            }
        } else {
            // Ordinal 0 without autoplay: the episode goes to episodeLiveData unchanged.
            CydarioEntity episode = deepLinkResponse.getEpisode();
            if (episode != null) {
                deepLinkViewModel.episodeLiveData.setValue(episode);
            }
        }
    }
}
