/*
 * Logs each SDL button notification at info level. For OK, seek-left, seek-right and custom
 * buttons it also writes a debug line; custom buttons include their ID, and other buttons get only
 * the first log.
 */
package app.auto.presenter;

import com.smartdevicelink.proxy.rpc.OnButtonEvent;
import timber.log.Timber;

public final class ButtonEventLogger implements Runnable {
    public final OnButtonEvent event;

    public ButtonEventLogger(OnButtonEvent onButtonEvent) {
        this.event = onButtonEvent;
    }

    @Override
    public final void run() {
        OnButtonEvent onButtonEvent = this.event;
        Timber.i("OnButtonEvent notification from SDL: " + onButtonEvent, new Object[0]);
        switch (onButtonEvent.getButtonName()) {
            case OK:
                Timber.d("OK Button event received ");
                return;
            case SEEKLEFT:
                Timber.d("SEEKLEFT Button event received ");
                return;
            case SEEKRIGHT:
                Timber.d("SEEKRIGHT Button event received ");
                return;
            case CUSTOM_BUTTON:
                // intValue unboxes the custom button ID, so a custom event without an ID throws
                // NullPointerException.
                Timber.d("Button event received for button %s", onButtonEvent.getCustomButtonID().intValue());
                return;
            default:
                return;
        }
    }
}
