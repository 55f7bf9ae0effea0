/*
 * Runs as a bound Android service that ties playback to the app's notification, media session,
 * cast and widget parts. Clients bound in the same process reach it through LocalBinder. onCreate
 * takes the player from the application and builds the notification manager. If an entity is
 * already current, onCreate also enters the foreground. onStartCommand handles widget play/pause
 * toggles. onDestroy and onTaskRemoved undo the shared registrations that the media session, cast
 * and notification objects hold.
 */
package com.cydario.app.player.stitched

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import app.playback.PlaybackManager
import app.mediasession.CastManager
import app.mediasession.MediaSessionHolder
import app.player.notification.PlaybackNotificationManager
import app.player.notification.PlayerMediaSession
import com.cydario.app.CydarioActivity
import com.cydario.app.appWidget.CydarioWidgetProvider
import com.cydario.app.base.CydarioApplication
import app.util.AppHelpers
import timber.log.Timber

class StitchedPlayerService : Service() {
	lateinit var notificationManager: PlaybackNotificationManager
	lateinit var playerApi: PlaybackManager
	private val binder = LocalBinder()

	/**
	 * A bound client casts the returned IBinder to this class to get the service instance
	 * directly, which only works in the same process.
	 */
	inner class LocalBinder : Binder() { val playerService: StitchedPlayerService get() = this@StitchedPlayerService }

	override fun onBind(intent: Intent): IBinder {
		return binder
	}

	override fun onCreate() {
		super.onCreate()

		Timber.i("StitchedPlayService created")

		val app = application as CydarioApplication

		playerApi = app.playerApi

		// A local is built first and stored in the lateinit field only at the end, so onDestroy
		// depends on onCreate having reached that assignment.
		val notificationManager = PlaybackNotificationManager(application = application)

		// Foreground start and autoplay happen only when the player already has a current entity;
		// otherwise the service stays in the background.
		notificationManager.playerApi.currentEntity
			?.let {
				val notification = notificationManager.buildNotification(it)
				Timber.i("startForeground for player notification: $notification")
				startForeground(93, notification)
				notificationManager.playerApi.setAutoplay(true)
			}

		this.notificationManager = notificationManager
	}

	override fun onDestroy() {
		Timber.i("StitchedPlayService destroyed")


		// Releasing the session and clearing the shared holder keeps later users from getting an
		// already released session.
		MediaSessionHolder.instance.mediaSession?.let {
			it.release()
			MediaSessionHolder.instance.mediaSession = null
		}

		CastManager.instance.let { manager ->
			if (manager.castAvailable) {
				// Detach the status listener from the cast session; only allowed on the main thread
				manager.castSession?.let { session ->
					val listener = manager.statusListener
					AppHelpers.checkMainThread("Must be called from the main thread.")
					if (listener != null) {
						session.unregisterCallback(listener)
					}
				}
			}
		}

		// The same receiver is removed from both the application context and the local broadcast
		// manager.
		notificationManager.let {
			it.application.unregisterReceiver(it.receiver)
			androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(it.application).unregisterReceiver(it.receiver)
		}

		super.onDestroy()
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
		intent?.let {
			if (it.getBooleanExtra("widgetTogglePlayPause", false)) {
				val episode = playerApi.state.episode

				// With no stitched episode there is nothing to toggle, so widgets are refreshed
				// and the app opened with the incoming cydario_id.
				if (episode == null) {
					CydarioWidgetProvider.updateWidgets(applicationContext, null)
					val openIntent = Intent(applicationContext, CydarioActivity::class.java)
					openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
					openIntent.putExtra("cydario_id", it.getStringExtra("cydario_id"))

					startActivity(openIntent)
				} else {
					episode.togglePlayPause()
				}
			}
		}

		// START_NOT_STICKY stops the system from recreating the service after it is killed, unless
		// new start intents are pending.
		return START_NOT_STICKY
	}

	override fun onTaskRemoved(rootIntent: Intent?) {
		super.onTaskRemoved(rootIntent)

		Timber.i("StitchedPlayService removed")

		playerApi.state.episode?.pause()

		// Stops the service when the app's task is swiped away, after first pausing the episode.
		stopSelf()

		PlayerMediaSession.instance.let {
			val service = it.service

			// The binding is undone only while a service reference is held, and the reference is
			// then cleared so a second removal skips the unbind.
			if (service != null) {
				it.application.unbindService(it.serviceConnection)
				it.service = null
			}
		}
	}
}
