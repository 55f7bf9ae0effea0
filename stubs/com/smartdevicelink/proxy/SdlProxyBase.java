// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
// It talks to the head unit stand-in headunit.SdlHeadUnit instead of a router service.
package com.smartdevicelink.proxy;

import android.os.Handler;
import android.os.Looper;

import com.smartdevicelink.exception.SdlException;
import com.smartdevicelink.proxy.interfaces.IProxyListenerALM;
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
import com.smartdevicelink.proxy.rpc.Show;
import com.smartdevicelink.proxy.rpc.enums.HMILevel;
import com.smartdevicelink.proxy.rpc.enums.Language;
import com.smartdevicelink.proxy.rpc.enums.LockScreenStatus;
import com.smartdevicelink.proxy.rpc.enums.SdlDisconnectedReason;
import com.smartdevicelink.proxy.rpc.enums.SpeechCapabilities;
import com.smartdevicelink.proxy.rpc.enums.TextAlignment;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;

import java.util.Collections;

import headunit.SdlHeadUnit;

/**
 * The app's connection to the head unit: sends requests, and hands responses and notifications to
 * the listener on the main thread.
 */
public abstract class SdlProxyBase {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IProxyListenerALM listener;
    private volatile SdlHeadUnit headUnit;
    private LockScreenStatus lockScreenStatus;

    protected SdlProxyBase(IProxyListenerALM listener) throws SdlException {
        if (listener == null) {
            throw new SdlException("A proxy needs a listener");
        }
        this.listener = listener;
        connect();
    }

    private void connect() throws SdlException {
        SdlHeadUnit unit = SdlHeadUnit.connected();
        if (unit == null) {
            throw new SdlException("No head unit is connected");
        }
        headUnit = unit;
        unit.register(this);
    }

    public boolean getIsConnected() {
        return headUnit != null;
    }

    /** Registers again with the connected head unit, if the proxy lost it. */
    public void forceOnConnected() {
        if (headUnit == null) {
            try {
                connect();
            } catch (SdlException e) {
                // no head unit: the proxy stays unconnected
            }
        }
    }

    public void sendRPCRequest(RPCRequest request) throws SdlException {
        SdlHeadUnit unit = headUnit;
        if (unit == null) {
            throw new SdlException("The proxy is not connected");
        }
        unit.receive(this, request);
    }

    public void dispose() throws SdlException {
        SdlHeadUnit unit = headUnit;
        headUnit = null;
        if (unit != null) {
            unit.unregister(this);
        }
    }

    public Language getSdlLanguage() throws SdlException {
        SdlHeadUnit unit = headUnit;
        if (unit == null) {
            throw new SdlException("The proxy is not connected");
        }
        return unit.language;
    }

    public void speak(String text, Integer correlationID) throws SdlException {
        RPCRequest speak = new RPCRequest("Speak");
        speak.setParameter("ttsChunks", Collections.singletonList(TTSChunkFactory.createChunk(SpeechCapabilities.TEXT, text)));
        speak.setCorrelationID(correlationID);
        sendRPCRequest(speak);
    }

    public void setappicon(String sdlFileName, Integer correlationID) throws SdlException {
        RPCRequest setAppIcon = new RPCRequest("SetAppIcon");
        setAppIcon.setParameter("syncFileName", sdlFileName);
        setAppIcon.setCorrelationID(correlationID);
        sendRPCRequest(setAppIcon);
    }

    public void show(String mainText1, String mainText2, TextAlignment alignment, Integer correlationID) throws SdlException {
        show(mainText1, mainText2, null, null, null, alignment, correlationID);
    }

    /** A null text leaves that field of the screen as it is. */
    public void show(String mainText1, String mainText2, String mainText3, String mainText4, String mediaTrack, TextAlignment alignment, Integer correlationID) throws SdlException {
        Show show = new Show();
        show.setMainField1(mainText1);
        show.setMainField2(mainText2);
        show.setMainField3(mainText3);
        show.setMainField4(mainText4);
        show.setMediaTrack(mediaTrack);
        show.setAlignment(alignment);
        show.setCorrelationID(correlationID);
        sendRPCRequest(show);
    }

    /** From the head unit: the answer to a request of this proxy. */
    public void respond(final RPCRequest request, final RPCResponse response) {
        // Only PutFile and PerformInteraction responses reach the proxy listener; the real proxy
        // also calls onShowResponse, onSpeakResponse and the like, which never happen here. A
        // response with no correlation id reaches the request listener as 0.
        mainHandler.post(() -> {
            if (response instanceof PutFileResponse) {
                listener.onPutFileResponse((PutFileResponse) response);
            } else if (response instanceof PerformInteractionResponse) {
                listener.onPerformInteractionResponse((PerformInteractionResponse) response);
            }
            OnRPCResponseListener requestListener = request.getOnRPCResponseListener();
            if (requestListener != null) {
                Integer id = response.getCorrelationID();
                requestListener.onResponse(id != null ? id : 0, response);
            }
        });
    }

    /**
     * From the head unit: a notification. A new HMI level also tells, when that changes, whether
     * the phone must show its lock screen: while the app is on the head unit's screen (full or
     * limited) it must.
     */
    public void deliver(final RPCNotification notification) {
        mainHandler.post(() -> {
            if (notification instanceof OnHMIStatus) {
                HMILevel level = ((OnHMIStatus) notification).getHmiLevel();
                listener.onOnHMIStatus((OnHMIStatus) notification);
                // The lock screen follows the HMI level alone, where the real proxy also weighs
                // driver distraction. For example HMI_LIMITED gives REQUIRED, and a later HMI_FULL
                // sends no new lock screen notice because the status stays REQUIRED.
                LockScreenStatus show = level == HMILevel.HMI_NONE ? LockScreenStatus.OFF
                        : level == HMILevel.HMI_BACKGROUND ? LockScreenStatus.OPTIONAL : LockScreenStatus.REQUIRED;
                if (show != lockScreenStatus) {
                    lockScreenStatus = show;
                    OnLockScreenStatus lockScreen = new OnLockScreenStatus();
                    lockScreen.setHMILevel(level);
                    lockScreen.setShowLockScreen(show);
                    listener.onOnLockScreenNotification(lockScreen);
                }
            } else if (notification instanceof OnCommand) {
                listener.onOnCommand((OnCommand) notification);
            } else if (notification instanceof OnButtonEvent) {
                listener.onOnButtonEvent((OnButtonEvent) notification);
            } else if (notification instanceof OnButtonPress) {
                listener.onOnButtonPress((OnButtonPress) notification);
            } else if (notification instanceof OnDriverDistraction) {
                listener.onOnDriverDistraction((OnDriverDistraction) notification);
            } else if (notification instanceof OnSystemRequest) {
                listener.onOnSystemRequest((OnSystemRequest) notification);
            } else if (notification instanceof OnVehicleData) {
                // Notifications of any other type are dropped, while the real proxy also passes
                // ones such as OnPermissionsChange to the listener.
                listener.onOnVehicleData((OnVehicleData) notification);
            }
        });
    }

    /** From the head unit: the connection ended. */
    public void closed(final String info, final SdlDisconnectedReason reason) {
        headUnit = null;
        // The exception argument is always null here, where the real proxy passes one describing
        // the failure.
        mainHandler.post(() -> listener.onProxyClosed(info, null, reason));
    }
}
