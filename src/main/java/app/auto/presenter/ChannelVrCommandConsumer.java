/*
 * Stores a freshly loaded channel list on the presenter and registers two voice commands per
 * channel: one is the bare name, the other is the localized play prefix followed by the name.
 */
package app.auto.presenter;

import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.nativeapp.R;
import app.auto.browse.LocalizedResources;

import java.util.ArrayList;
import java.util.Iterator;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class ChannelVrCommandConsumer implements Consumer {
    public final MainPresenter presenter;

    public ChannelVrCommandConsumer(MainPresenter mainPresenter) {
        this.presenter = mainPresenter;
    }

    @Override
    public final void accept(Object obj) {
        MainPresenter mainPresenter = this.presenter;
        ArrayList channels = (ArrayList) obj;
        mainPresenter.channels = channels;
        Iterator it = channels.iterator();
        // The two ID counters advance together from 15000 and 16000, so the second channel gets
        // 15001 and 16001; with more than 1000 channels the bare-name IDs would reach 16000 and
        // up.
        int i = 15000;
        int i2 = 16000;
        while (it.hasNext()) {
            ChannelEntity channel = (ChannelEntity) it.next();
            Timber.i("Add VR command for show: " + channel.getName(), new Object[0]);
            mainPresenter.addVrCommand(channel.getName(), i);
            mainPresenter.addVrCommand(LocalizedResources.getString(R.string.hmi_interaction_play_prefix) + channel.getName(), i2);
            i2++;
            i++;
        }
    }
}
