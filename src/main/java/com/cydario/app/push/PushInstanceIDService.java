/*
 * Handles a refreshed Firebase push token by registering it again for a signed-in user who has
 * new-episode pushes enabled on this device. If registration succeeds, that per-device flag is set
 * on the user again. If it fails, a flag is stored in the app-settings key-value store, so the
 * failure stays recorded.
 */
package com.cydario.app.push;

import com.cydario.app.base.CydarioApplication;
import app.util.AppHelpers;
import com.cydario.app.util.AppLogger;
import app.velnenex.SharedRepository;
import com.cydario.app.repositories.models.EmptyResponse;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.interfaces.storage.KeyValueStore;
import app.service.ServiceLocator;
import com.cydario.base.interfaces.user.IUser;
import app.user.session.ChannelFollowManager;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import io.reactivex.Scheduler;

public class PushInstanceIDService extends FirebaseInstanceIdService {

	@Inject public AppApiNetworkService appApiNetworkService;
	@Inject public ChannelFollowManager userSessionManager;
	@Inject public Scheduler scheduler;

	private static final String TAG = "PushInstanceIDService";

	@Override
	public final void onTokenRefresh() {
		// Without Play Services the token is neither read nor registered.
		if (!AppHelpers.isPlayServicesAvailable(this)) {
			return;
		}
		final String refreshedToken = AppHelpers.getPushToken();
		AppLogger.log(TAG, "Refreshed token: " + refreshedToken);
		((CydarioApplication) getApplication()).appComponent.injectPushInstanceIDService(PushInstanceIDService.this);

		// The @Inject fields, userSessionManager among them, are filled only by the injection call
		// just above, so that call must come before this read.
		final IUser currentUser = userSessionManager.user;
		if (currentUser == null || !currentUser.isNewEpisodePushEnableForThisDevice()) {
			return;
		}

		final SharedRepository repository = new SharedRepository(getApplication());
		// Success and failure each go to one static handler below. The currentUser captured here
		// is the user whose flag is set.
		repository.registerPushToken(refreshedToken)
				.subscribe(response -> enableNewEpisodePush(currentUser, response), PushInstanceIDService::markPushTokenFailed);
	}

	private static void enableNewEpisodePush(IUser user, EmptyResponse response) throws Exception {
		user.setNewEpisodePushEnabledForThisDevice(true);
	}

	/**
	 * Stores key_failed_to_set_push_token as true. Nothing in this class clears it.
	 */
	private static void markPushTokenFailed(Throwable throwable) throws Exception {
		KeyValueStore appSettingsStore = ServiceLocator.getHandle("app-settings");
		appSettingsStore.putBoolean("key_failed_to_set_push_token", true);
	}

}
