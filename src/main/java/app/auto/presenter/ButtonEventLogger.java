package app.auto.presenter;

import com.smartdevicelink.proxy.rpc.OnButtonEvent;

public final class ButtonEventLogger implements Runnable {
    public final OnButtonEvent event;

    public ButtonEventLogger(OnButtonEvent onButtonEvent) {
        this.event = onButtonEvent;
    }

    @Override
    public final void run() {
        OnButtonEvent onButtonEvent = this.event;
        o2.a.b.d.g("OnButtonEvent notification from SDL: " + onButtonEvent, new Object[0]);
        // Only OK, SEEKLEFT, SEEKRIGHT and custom buttons are told apart; every other button
        // reaches the default case and nothing more happens.
        switch (onButtonEvent.getButtonName()) {
            case OK:
                o2.a.b.d.a("OK Button event received ");
                return;
            case SEEKLEFT:
                o2.a.b.d.a("SEEKLEFT Button event received ");
                return;
            case SEEKRIGHT:
                o2.a.b.d.a("SEEKRIGHT Button event received ");
                return;
            case CUSTOM_BUTTON:
                // Custom button events carry an id; intValue() requires it to be present.
                o2.a.b.d.a("Button event received for button %s", onButtonEvent.getCustomButtonID().intValue());
                return;
            default:
                return;
        }
    }
}
