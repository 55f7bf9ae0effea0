/*
 * Handles a loaded feed for a voice command. It stores the episodes on the presenter and then
 * switches on the command kind's ordinal. Ordinal 0 refreshes the media display with false, queues
 * the list from its first episode and plays it. Ordinal 1 offers the episodes as an interaction
 * choice under HomeTab.FEED's name, with the localized feed title and the captured trigger source.
 * Any other ordinal only stores the list.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.VrCommandKind;
import app.auto.browse.LocalizedResources;
import app.nav.tabs.HomeTab;
import app.player.queue.EntityQueue;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class FeedResponseHandler implements Consumer {
    public final MainPresenter presenter;
    public final VrCommandKind source;
    public final TriggerSource triggerSource;

    public FeedResponseHandler(MainPresenter mainPresenter, VrCommandKind vrCommandKind, TriggerSource triggerSource2) {
        this.presenter = mainPresenter;
        this.source = vrCommandKind;
        this.triggerSource = triggerSource2;
    }

    @Override
    public final void accept(Object obj) {
        MainPresenter mainPresenter = this.presenter;
        VrCommandKind vrCommandKind = this.source;
        TriggerSource triggerSource2 = this.triggerSource;
        ArrayList episodes = (ArrayList) obj;
        mainPresenter.episodes = episodes;
        Timber.i("FeedResp", new Object[0]);
        int ordinal = vrCommandKind.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                mainPresenter.presentEpisodeChoices(HomeTab.FEED.name(), episodes, LocalizedResources.getString(R.string.hmi_interaction_feed_title), triggerSource2);
            }
        } else {
            mainPresenter.updateMediaDisplay(false);
            // Only this branch reads get(0), so an empty list throws only here.
            mainPresenter.episodeRepository.updateQueueFrom((CydarioEntity) episodes.get(0), new EntityQueue(episodes, mainPresenter.uiScheduler, 2));
            mainPresenter.sdlService.playEntity((CydarioEntity) episodes.get(0));
        }
    }
}
