/*
 * Marker interface with no methods; ListenerHub keeps a list of these.
 */
package app.mediasession;

public interface PlayerListener {
}
