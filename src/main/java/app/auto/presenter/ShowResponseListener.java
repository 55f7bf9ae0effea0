/*
 * Logs at info level whether the head unit accepted a Show request, and does nothing else with the
 * response.
 */
package app.auto.presenter;

import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;
import timber.log.Timber;

public class ShowResponseListener extends OnRPCResponseListener {
    public ShowResponseListener(SdlManager owner) {
    }

    @Override
    public void onResponse(int correlationId, RPCResponse response) {
        if (response.getSuccess()) {
            Timber.i("Successfully showed.", new Object[0]);
        } else {
            Timber.i("Show request was rejected.", new Object[0]);
        }
    }
}
