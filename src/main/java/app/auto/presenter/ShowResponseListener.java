package app.auto.presenter;

import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;

/**
 * Handles the response to a Show request; the SdlManager passed in is not kept.
 */
public class ShowResponseListener extends OnRPCResponseListener {
    public ShowResponseListener(SdlManager owner) {
    }

    @Override
    public void onResponse(int correlationId, RPCResponse response) {
        if (response.getSuccess()) {
            o2.a.b.d.g("Successfully showed.", new Object[0]);
        } else {
            o2.a.b.d.g("Show request was rejected.", new Object[0]);
        }
    }
}
