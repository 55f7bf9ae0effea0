/*
 * Handles an SDL RPC response for episode loading. A successful response leads to a
 * perform-interaction through AppUtils with the presenter, queue entry and trigger source captured
 * at construction. An unsuccessful one shows the episodes-load error alert.
 */
package app.auto.presenter.sdl;

import com.cydario.nativeapp.R;
import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;

import app.util.AppUtils;
import app.auto.browse.LocalizedResources;
import app.auto.presenter.MainPresenter;
import app.nav.tabs.QueueEntry;

public class EpisodesResponseListener extends OnRPCResponseListener {
    public final MainPresenter presenter;
    public final QueueEntry selection;
    public final TriggerSource triggerSource;

    public EpisodesResponseListener(MainPresenter mainPresenter, QueueEntry queueEntry, TriggerSource triggerSource2) {
        super();

        this.presenter = mainPresenter;
        this.selection = queueEntry;
        this.triggerSource = triggerSource2;
    }

    @Override
    public void onResponse(int i, RPCResponse rPCResponse) {
        // The branch depends only on getSuccess(). The correlation id passed in is ignored, and
        // the three captured fields are forwarded unchanged.
        if (rPCResponse.getSuccess()) {
            AppUtils.sendPerformInteraction(this.presenter, this.selection, this.triggerSource);
            return;
        }
        AppUtils.showErrorAlert(this.presenter, LocalizedResources.getString(R.string.hmi_alert_error_unload_to_load_episodes));
    }
}
