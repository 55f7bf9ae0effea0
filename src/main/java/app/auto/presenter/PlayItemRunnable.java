/*
 * Acts on a choice picked from a list on the head unit. The list's type decides whether the chosen
 * position plays an episode, opens a station or plays a play-queue item.
 */
package app.auto.presenter;

import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;
import app.auto.presenter.sdl.VrCommandKind;
import app.nav.tabs.QueueEntry;
import app.player.queue.EntityQueue;

public final class PlayItemRunnable implements Runnable {
    public final MainPresenter presenter;
    public final QueueEntry group;
    public final int position;
    public final TriggerSource source;

    public PlayItemRunnable(MainPresenter mainPresenter, QueueEntry queueEntry, int position1, TriggerSource triggerSource) {
        this.presenter = mainPresenter;
        this.group = queueEntry;
        this.position = position1;
        this.source = triggerSource;
    }

    @Override
    public final void run() {
        MainPresenter mainPresenter = this.presenter;
        QueueEntry queueEntry = this.group;
        // The position indexes the presenter list that matches the type, so it must be in range
        // for that list as it is now.
        int i = this.position;
        TriggerSource triggerSource = this.source;
        // Ordinal of the list type the selected choice belongs to
        switch (queueEntry.source.ordinal()) {
            // For the episode list, the whole current episode list becomes the queue, starting at
            // the picked item, and then that item plays.
            case 0:
                CydarioEntity item = mainPresenter.episodes.get(i);
                mainPresenter.episodeRepository.updateQueueFrom(item, new EntityQueue(mainPresenter.episodes, mainPresenter.uiScheduler, 2));
                mainPresenter.sdlService.playEntity(item);
                return;
            case 1:
                // For the recent channel list, the station opens for viewing, and the trigger
                // source of the choice is passed on.
                mainPresenter.openStation(mainPresenter.recentChannels.get(i), VrCommandKind.VIEW, triggerSource);
                return;
            // A play-queue item is wrapped in a new CydarioEntity and played directly; no queue is
            // set here.
            case 2:
                PlayQueueItem queueItem = mainPresenter.playQueue.get(i);
                mainPresenter.sdlService.playEntity(new CydarioEntity(queueItem));
                return;
            default:
                return;
        }
    }
}
