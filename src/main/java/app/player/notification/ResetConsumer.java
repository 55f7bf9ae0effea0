/*
 * For each emitted value, which must be a DownloadEntityRecord or the cast throws, deactivates the
 * controller's media session and updates its playback state with 1 through the default-arguments
 * helper.
 */
package app.player.notification;

import app.download.DownloadEntityRecord;

import io.reactivex.functions.Consumer;

public final class ResetConsumer<T> implements Consumer {
	@Override
	public void accept(Object value) {
		DownloadEntityRecord record = (DownloadEntityRecord) value;
		controller.mediaSession.setActive(false);
		// mask 2 keeps the default for the second argument
		PlayerMediaSession.updatePlaybackState$default(controller, 1, false, 2);
	}
	public ResetConsumer(PlayerMediaSession controller) {
		super();
		this.controller = controller;
	}
	public final PlayerMediaSession controller;
}
