/*
 * Listener for the response to an SDL RPC sent before episodes are listed. On success it goes on
 * to a perform-interaction for the stored queue entry and trigger source through AppUtils. On
 * failure it shows the localized episodes-load error alert instead.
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

public class EpisodesLoadListener extends OnRPCResponseListener {
    public final MainPresenter presenter;
    public final QueueEntry selection;
    public final TriggerSource triggerSource;

    public EpisodesLoadListener(MainPresenter mainPresenter, QueueEntry queueEntry, TriggerSource triggerSource2) {
        super();

        this.presenter = mainPresenter;
        this.selection = queueEntry;
        this.triggerSource = triggerSource2;
    }

    @Override
    public void onResponse(int i, RPCResponse rPCResponse) {
        // The correlation id argument is not used. Only the response's success flag picks the
        // branch, so any unsuccessful response ends in the alert.
        if (rPCResponse.getSuccess()) {
            AppUtils.sendPerformInteraction(this.presenter, this.selection, this.triggerSource);
            return;
        }
        AppUtils.showErrorAlert(this.presenter, LocalizedResources.getString(R.string.hmi_alert_error_unload_to_load_episodes));
    }
}
