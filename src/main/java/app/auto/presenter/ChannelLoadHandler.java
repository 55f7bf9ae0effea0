/*
 * Receives a channel's episode list and, depending on the command kind it was created with, either
 * plays the first episode or lists the episodes as choices. The list is always stored on the
 * presenter first, so it stays available even for kinds that take no action.
 */
package app.auto.presenter;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.ChannelEntity;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

import app.auto.presenter.sdl.VrCommandKind;
import app.player.queue.EntityQueue;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class ChannelLoadHandler implements Consumer<ArrayList<CydarioEntity>> {
    public final MainPresenter presenter;
    public final VrCommandKind loadMode;
    public final ChannelEntity channel;
    public final TriggerSource triggerSource;

    public ChannelLoadHandler(MainPresenter presenter, VrCommandKind loadMode, ChannelEntity channel, TriggerSource triggerSource) {
        this.presenter = presenter;
        this.loadMode = loadMode;
        this.channel = channel;
        this.triggerSource = triggerSource;
    }

    @Override
    public final void accept(ArrayList<CydarioEntity> list) {
        MainPresenter presenter = this.presenter;
        VrCommandKind loadMode = this.loadMode;
        ChannelEntity channel = this.channel;
        TriggerSource triggerSource = this.triggerSource;

        presenter.episodes = list;

        switch (loadMode) {
            case PLAY:
                presenter.updateMediaDisplay(false);
                // PLAY expects a non-empty list, because get(0) throws on an empty one. The whole
                // list becomes the playback queue starting at its first entry, and that entry is
                // then played through the SDL controller.
                CydarioEntity first = presenter.episodes.get(0);
                presenter.episodeRepository.updateQueueFrom(first, new EntityQueue(presenter.episodes,
                        presenter.uiScheduler, 1 << 1));
                presenter.sdlService.playEntity(first);
                break;
            case VIEW:
                presenter.presentEpisodeChoices(channel.getId(), list, channel.getName(), triggerSource);
                break;
            default:
                break;
        }
    }
}
