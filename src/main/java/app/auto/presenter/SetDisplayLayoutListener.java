/*
 * Logs at info level whether the head unit accepted a display layout request, and takes no other
 * action for either outcome.
 */
package app.auto.presenter;

import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;
import timber.log.Timber;

public class SetDisplayLayoutListener extends OnRPCResponseListener {
    public SetDisplayLayoutListener(SdlManager owner) {
    }

    @Override
    public void onResponse(int correlationId, RPCResponse response) {
        if (response.getSuccess()) {
            Timber.i("Display layout set successfully.", new Object[0]);
        } else {
            Timber.i("Display layout request rejected.", new Object[0]);
        }
    }
}
