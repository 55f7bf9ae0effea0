/*
 * Receives a cover bitmap loaded by Picasso and puts it into two places: the media session
 * metadata, which keeps the controller's current title and subtitle, and the playback
 * notification's large icon. Failed and preparing loads are only logged. The notification is
 * updated only while the controller has a service, and that service's notification manager and
 * builder must already be set.
 */
package app.player.notification;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.cydario.app.player.stitched.StitchedPlayerService;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class NotificationCoverTarget implements Target {
	public NotificationCoverTarget(PlayerMediaSession controller) {
		super();
		this.controller = controller;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
		String msg = " loadBitmap success mediaSession= " + controller.mediaSession;
		Timber.i(msg, new Object[0]);
		PlayerMediaSession session = controller;
		session.updateMetadata(session.title, session.subtitle, bitmap);
		StitchedPlayerService service = controller.service;
		if (service != null) {
			PlaybackNotificationManager playbackNotifications = service.notificationManager;
			if (playbackNotifications == null) {
				Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
			}

			NotificationManager notificationManager = playbackNotifications.notificationManager;
			NotificationCompat.Builder notificationBuilder = playbackNotifications.notificationBuilder;
			if (notificationBuilder == null) {
				Intrinsics.throwUninitializedPropertyAccessException("notificationBuilder");
			}

			notificationBuilder.setLargeIcon(bitmap);
			// Posting again with id 93 replaces the existing notification that has that id instead
			// of adding a second one.
			notificationManager.notify(93, notificationBuilder.build());
		}
	}

	@Override
	public void onBitmapFailed(Drawable errorPlaceholder) {
		Timber.i(" loadBitmap Failed", new Object[0]);
	}

	@Override
	public void onPrepareLoad(Drawable placeholder) {
		Timber.i(" loadBitmap onPrepareLoad", new Object[0]);
	}

	public final PlayerMediaSession controller;
}
