/*
 * Shows the play queue as a voice and touch choice list on the head unit. Choice sets are cached
 * by tab name. If the cached set matches the queue's first item ID, it is performed again;
 * otherwise the old set is deleted, and a new set with one choice per queue item is built and
 * sent. An empty queue only raises an alert.
 */
package app.auto.presenter;

import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.nativeapp.R;
import com.smartdevicelink.proxy.rpc.Choice;
import com.smartdevicelink.proxy.rpc.CreateInteractionChoiceSet;
import com.smartdevicelink.proxy.rpc.Image;
import com.smartdevicelink.proxy.rpc.enums.ImageType;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;
import com.smartdevicelink.util.CorrelationIdGenerator;
import app.auto.browse.LocalizedResources;
import app.auto.presenter.sdl.EpisodesResponseListener;
import app.auto.presenter.sdl.VrListType;
import app.nav.tabs.HomeTab;
import app.nav.tabs.QueueEntry;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Action;

public final class PlaylistMenuRunnable implements Action {
    public final MainPresenter presenter;
    public final TriggerSource triggerSource;

    public PlaylistMenuRunnable(MainPresenter mainPresenter, TriggerSource triggerSource) {
        this.presenter = mainPresenter;
        this.triggerSource = triggerSource;
    }

    @Override
    public final void run() {
        MainPresenter mainPresenter = this.presenter;
        TriggerSource triggerSource = this.triggerSource;
        String name = HomeTab.PLAYLIST.name();
        List items = mainPresenter.playQueue;
        QueueEntry select = mainPresenter.choiceSets.get(name);
        String firstQueueItemId = QueueEntry.firstQueueItemId(items);
        // hasId decides reuse by checking against the first queue item's ID only; later items are
        // not compared here.
        if (QueueEntry.hasId(select, firstQueueItemId)) {
            AppUtils.sendPerformInteraction(mainPresenter, select, triggerSource);
        } else {
            if (select != null) {
                // The stale set is deleted from the head unit by its set ID before the replacement
                // is built.
                AppUtils.deleteInteractionChoiceSet(mainPresenter, select.position);
            }
            select = new QueueEntry(firstQueueItemId, LocalizedResources.getString(R.string.hmi_interaction_playlist_title), VrListType.PLAYLIST);
            // The new entry is stored in choiceSets below even for an empty queue, but without IDs
            // assigned.
            if (items.size() == 0) {
                AppUtils.showErrorAlert(mainPresenter, LocalizedResources.getString(R.string.hmi_alert_error_empty_list));
            } else {
                int generateId;
                // Two fresh IDs are drawn. The first seeds consecutive choice IDs and is stored in
                // count; the second identifies the set and is stored in position. With a first ID
                // of 100 and three items, the choices get 100, 101 and 102.
                int idn = CorrelationIdGenerator.generateId();
                select.position = CorrelationIdGenerator.generateId();
                select.count = idn;
                CreateInteractionChoiceSet createInteractionChoiceSet = new CreateInteractionChoiceSet();
                List choices = new ArrayList();
                List vrCommands = new ArrayList();
                int i = 0;
                generateId = idn;
                while (i < items.size()) {
                    int c = i + 1;
                    String itemName = ((PlayQueueItem) items.get(i)).getName();
                    // Menu names are cut to at most 60 characters, and the same cut text is used
                    // in the voice phrases.
                    String substring = itemName.substring(0, Math.min(itemName.length(), 60));
                    Image image = new Image();
                    image.setValue("episodePlay6.png");
                    image.setImageType(ImageType.DYNAMIC);
                    Choice choice = new Choice();
                    choice.setChoiceID(generateId);
                    choice.setMenuName(substring);
                    choice.setImage(image);
                    List arrayList = new ArrayList();
                    // Each choice gets up to three voice phrases. With P as the localized play
                    // prefix, a second item named N gets "(P 2) N", then N, then "P2".
                    arrayList.add(new StringBuilder("(").append(LocalizedResources.getString(R.string.hmi_interaction_play_prefix)).append(" ").append(c).append(") ").append(substring).toString());
                    // Bare names are deduplicated across items, so no two choices share that
                    // phrase; a later duplicate keeps only its numbered phrases.
                    if (!vrCommands.contains(substring)) {
                        vrCommands.add(substring);
                        arrayList.add(substring);
                    }
                    arrayList.add(LocalizedResources.getString(R.string.hmi_interaction_play_prefix) + c);
                    choice.setVrCommands(arrayList);
                    choices.add(choice);
                    generateId++;
                    i = c;
                }
                createInteractionChoiceSet.setChoiceSet(choices);
                createInteractionChoiceSet.setInteractionChoiceSetID(select.position);
                createInteractionChoiceSet.setCorrelationID(CorrelationIdGenerator.generateId());
                createInteractionChoiceSet.setOnRPCResponseListener(new EpisodesResponseListener(mainPresenter, select, triggerSource));
                mainPresenter.sdlService.sendRpc(createInteractionChoiceSet);
            }
            mainPresenter.choiceSets.put(name, select);
        }
    }
}
