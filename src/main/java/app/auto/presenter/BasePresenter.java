package app.auto.presenter;

import com.smartdevicelink.proxy.interfaces.IProxyListenerALM;

/**
 * Base of the head-unit presenter: what the SDL proxy tells the app.
 */
public abstract class BasePresenter implements IProxyListenerALM {
}
