/*
 * Routes media-session transport commands to the controller's current StitchedEpisode and logs
 * each one; when no episode is set, the command is only logged. Media button intents are handled
 * separately: a released headset-hook or play/pause key becomes a synchronous local broadcast and
 * is reported as handled. Every other button event falls through to the default MediaSessionCompat
 * handling.
 */
package app.player.notification;

import android.content.Intent;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cydario.playerapi.player.StitchedEpisode;

import java.util.Objects;
import timber.log.Timber;

public final class MediaSessionCallback extends MediaSessionCompat.Callback {
	public final PlayerMediaSession controller;

	public MediaSessionCallback(PlayerMediaSession controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void onSkipToNext() {
		// The episode is read once into a local, so the null check and the call use the same
		// reference.
		StitchedEpisode episode = controller.episode;
		if(episode != null) {
			episode.skip();
		}

		Timber.i("onSkipToNext", new Object[0]);
	}

	@Override
	public void onSkipToPrevious() {
		StitchedEpisode episode = controller.episode;
		if(episode != null) {
			episode.rewind();
		}

		Timber.i("onSkipToPrevious", new Object[0]);
	}

	@Override
	public void onPause() {
		StitchedEpisode episode = controller.episode;
		if(episode != null) {
			episode.pause();
		}

		Timber.i("onPause", new Object[0]);
	}

	@Override
	public void onPlay() {
		StitchedEpisode episode = controller.episode;

		if(episode != null) {
			episode.play();
		}

		Timber.i("onPlay", new Object[0]);
	}

	@Override
	public boolean onMediaButtonEvent(Intent intent) {
		int keyCode = 0;
		String action = intent.getAction();
		// An intent with no action throws NullPointerException here, before anything is logged.
		Objects.requireNonNull(action);
		Timber.i("onMediaButtonEvent action= %s", new Object[]{action});

		if("android.intent.action.MEDIA_BUTTON".equals(action)) {
			KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");

			keyCode = keyEvent.getKeyCode();

			// headset hook or play/pause key released
			if ((keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) && keyEvent.getAction() == KeyEvent.ACTION_UP) {
				LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(controller.application);
				// sendBroadcastSync delivers to local receivers before it returns, so the press is
				// processed before the session reports it as handled.
				broadcastManager.sendBroadcastSync(new Intent("cydario_action_media_button_up"));

				return true;
			}
		}
		return super.onMediaButtonEvent(intent);
	}
}
