// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy.interfaces;

import com.smartdevicelink.proxy.rpc.OnButtonEvent;
import com.smartdevicelink.proxy.rpc.OnButtonPress;
import com.smartdevicelink.proxy.rpc.OnCommand;
import com.smartdevicelink.proxy.rpc.OnDriverDistraction;
import com.smartdevicelink.proxy.rpc.OnHMIStatus;
import com.smartdevicelink.proxy.rpc.OnLockScreenStatus;
import com.smartdevicelink.proxy.rpc.OnSystemRequest;
import com.smartdevicelink.proxy.rpc.OnVehicleData;
import com.smartdevicelink.proxy.rpc.PerformInteractionResponse;
import com.smartdevicelink.proxy.rpc.PutFileResponse;
import com.smartdevicelink.proxy.rpc.enums.SdlDisconnectedReason;

/**
 * What the proxy tells the app, on the main thread.
 */
public interface IProxyListenerALM {
    void onOnHMIStatus(OnHMIStatus notification);

    void onOnLockScreenNotification(OnLockScreenStatus notification);

    void onOnCommand(OnCommand notification);

    void onOnButtonEvent(OnButtonEvent notification);

    void onOnButtonPress(OnButtonPress notification);

    void onOnDriverDistraction(OnDriverDistraction notification);

    void onOnSystemRequest(OnSystemRequest notification);

    void onOnVehicleData(OnVehicleData notification);

    void onPerformInteractionResponse(PerformInteractionResponse response);

    void onPutFileResponse(PutFileResponse response);

    void onProxyClosed(String info, Exception e, SdlDisconnectedReason reason);
}
