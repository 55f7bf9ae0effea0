/*
 * Handles the downloaded-episodes list once it is loaded. It stores the list on the presenter as
 * the current episodes, then uses the voice command kind to decide: start playback from the first
 * episode, or offer the list as choices on the head unit.
 */
package app.auto.presenter;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.nativeapp.R;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;
import app.auto.browse.LocalizedResources;
import app.auto.presenter.sdl.VrCommandKind;
import app.nav.tabs.HomeTab;
import app.player.queue.EntityQueue;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class DownloadsLoadedConsumer implements Consumer {
    public final MainPresenter presenter;
    public final VrCommandKind kind;
    public final TriggerSource source;

    public DownloadsLoadedConsumer(MainPresenter mainPresenter, VrCommandKind vrCommandKind, TriggerSource triggerSource) {
        this.presenter = mainPresenter;
        this.kind = vrCommandKind;
        this.source = triggerSource;
    }

    @Override
    public final void accept(Object obj) {
        MainPresenter mainPresenter = this.presenter;
        VrCommandKind vrCommandKind = this.kind;
        TriggerSource triggerSource = this.source;
        ArrayList arrayList = (ArrayList) obj;
        mainPresenter.episodes = arrayList;
        // Ordinal 0 plays at once and ordinal 1 presents choices; any other kind only stores the
        // list.
        switch (vrCommandKind.ordinal()) {
            case 0:
                mainPresenter.updateMediaDisplay(false);
                // Index 0 is read without a size check, so an empty list throws
                // IndexOutOfBoundsException here. The queue is built from the whole list and set
                // before playback starts at its first entry.
                CydarioEntity item = (CydarioEntity) arrayList.get(0);
                mainPresenter.episodeRepository.updateQueueFrom(item, new EntityQueue(arrayList, mainPresenter.uiScheduler, 2));
                mainPresenter.sdlService.playEntity((CydarioEntity) arrayList.get(0));
                return;
            case 1:
                mainPresenter.presentEpisodeChoices(HomeTab.DOWNLOADS.name(), arrayList, LocalizedResources.getString(R.string.hmi_interaction_download_title), triggerSource);
                return;
            default:
                return;
        }
    }
}
