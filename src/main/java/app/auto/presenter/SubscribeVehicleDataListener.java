/*
 * Logs at info level whether the head unit accepted the vehicle data subscription request; neither
 * outcome leads to a retry or any other action.
 */
package app.auto.presenter;

import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;
import timber.log.Timber;

public class SubscribeVehicleDataListener extends OnRPCResponseListener {
    public SubscribeVehicleDataListener(SdlManager owner) {
    }

    @Override
    public void onResponse(int correlationId, RPCResponse response) {
        if (response.getSuccess()) {
            Timber.i("Successfully subscribed to vehicle data.", new Object[0]);
        } else {
            Timber.i("Request to subscribe to vehicle data was rejected.", new Object[0]);
        }
    }
}
