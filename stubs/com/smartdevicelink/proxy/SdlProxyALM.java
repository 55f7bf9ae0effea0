// Stand-in for the SmartDeviceLink library, which no registry serves: only what the app calls.
package com.smartdevicelink.proxy;

import android.content.Context;

import com.smartdevicelink.exception.SdlException;
import com.smartdevicelink.proxy.interfaces.IProxyListenerALM;
import com.smartdevicelink.proxy.rpc.TTSChunk;
import com.smartdevicelink.proxy.rpc.enums.Language;
import com.smartdevicelink.transport.MultiplexTransportConfig;

import java.util.Vector;

/**
 * A proxy that registers the app with the connected head unit as soon as it is built; it throws
 * when no head unit is connected. Only the listener is used: the head unit stand-in asks for no
 * name, voice synonyms, language or transport.
 */
public class SdlProxyALM extends SdlProxyBase {
    public SdlProxyALM(Context context, IProxyListenerALM listener, Object configurationResources, String appName,
                       Vector<TTSChunk> ttsName, String screenAppName, Vector<String> vrSynonyms, Boolean isMediaApp,
                       Object msgVersion, Language languageDesired, Language hmiDisplayLanguageDesired, String appID,
                       String autoActivateID, boolean callbackToUIThread, boolean preRegister,
                       MultiplexTransportConfig transportConfig) throws SdlException {
        super(listener);
    }
}
