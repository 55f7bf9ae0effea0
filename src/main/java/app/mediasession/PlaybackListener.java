/*
 * Marker interface with no methods; CastManager keeps one as castListener.
 */
package app.mediasession;

public interface PlaybackListener {
}
