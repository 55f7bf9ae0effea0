/*
 * Handles a loaded list of channels. It caches the list on the presenter as recentChannels and
 * offers the channels as an interaction choice under HomeTab.MY_SHOWS's name, with the localized
 * my-shows title. The trigger source captured at construction is passed along unchanged.
 */
package app.auto.presenter;

import app.auto.browse.LocalizedResources;
import app.nav.tabs.HomeTab;
import com.cydario.nativeapp.R;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;

public final class MyShowsHandler implements Consumer {
    public final MainPresenter presenter;
    public final TriggerSource triggerSource;

    public MyShowsHandler(MainPresenter mainPresenter, TriggerSource triggerSource2) {
        this.presenter = mainPresenter;
        this.triggerSource = triggerSource2;
    }

    @Override
    public final void accept(Object obj) {
        MainPresenter mainPresenter = this.presenter;
        TriggerSource triggerSource2 = this.triggerSource;
        ArrayList channels = (ArrayList) obj;
        mainPresenter.recentChannels = channels;
        mainPresenter.presentChannelChoices(HomeTab.MY_SHOWS.name(), channels, LocalizedResources.getString(R.string.hmi_interaction_myshows_title), triggerSource2);
    }
}
