/*
 * Handles the response to a perform-interaction RPC. Only when the success flag is set and the
 * result code is SUCCESS does it post a PlayItemRunnable to the presenter's main handler, with an
 * item index and the trigger source taken from the response, so the work runs on that handler's
 * thread.
 */
package app.auto.presenter.sdl;

import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.PerformInteractionResponse;
import com.smartdevicelink.proxy.rpc.enums.Result;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;

import app.auto.presenter.MainPresenter;
import app.auto.presenter.PlayItemRunnable;
import app.nav.tabs.QueueEntry;

public class VrChoiceListener extends OnRPCResponseListener {
    public final MainPresenter presenter;
    public final QueueEntry selection;

    public VrChoiceListener(MainPresenter mainPresenter, QueueEntry queueEntry) {
        super();

        this.presenter = mainPresenter;
        this.selection = queueEntry;
    }

    @Override
    public void onResponse(int i, RPCResponse rPCResponse) {
        // The cast assumes the response is a PerformInteractionResponse. Any other response type
        // throws ClassCastException here.
        PerformInteractionResponse performInteractionResponse = (PerformInteractionResponse) rPCResponse;
        if (performInteractionResponse.getSuccess() && rPCResponse.getResultCode().equals(Result.SUCCESS)) {
            // The index is the choice id minus the entry's count. For example, count 100 and
            // choice id 103 give index 3.
            this.presenter.mainHandler.post(new PlayItemRunnable(this.presenter, this.selection, performInteractionResponse.getChoiceID().intValue() - this.selection.count, performInteractionResponse.getTriggerSource()));
        }
    }
}
