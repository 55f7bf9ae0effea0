/*
 * Empty interface; PushSwitchListener holds its owner typed as it.
 */
package app.ui.listeners2;

public interface ListenerMarker {
}
