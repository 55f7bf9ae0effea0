package app.auto.presenter;

import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;

/**
 * Handles the vehicle-data unsubscription response; success and rejection differ only in the
 * message passed, and nothing else changes.
 */
public class UnsubscribeVehicleDataListener extends OnRPCResponseListener {
    public UnsubscribeVehicleDataListener(SdlManager owner) {
    }

    @Override
    public void onResponse(int correlationId, RPCResponse response) {
        if (response.getSuccess()) {
            o2.a.b.d.g("Successfully unsubscribed to vehicle data.", new Object[0]);
        } else {
            o2.a.b.d.g("Request to unsubscribe to vehicle data was rejected.", new Object[0]);
        }
    }
}
