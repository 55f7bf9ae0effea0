package com.cydario.app.push;

import com.cydario.app.base.CydarioApplication;
import com.cydario.app.helpers.PlayServicesHelper;
import com.cydario.app.utils.Logger;
import com.cydario.app.utils.PushTokenProvider;
import com.cydario.app.repositories.PushTokenRepository;
import com.cydario.app.repositories.models.EmptyResponse;
import com.cydario.app.repositories.network.AppApiNetworkService;
import com.cydario.base.settings.AppSettingsStore;
import com.cydario.base.interfaces.user.IUser;
import com.cydario.playerapi.manager.UserSessionManager;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import io.reactivex.Scheduler;

public class PushInstanceIDService extends FirebaseInstanceIdService {

	@Inject public AppApiNetworkService appApiNetworkService;
	@Inject public UserSessionManager userSessionManager;
	@Inject public Scheduler scheduler;

	private static final String TAG = "PushInstanceIDService";

	@Override
	public final void onTokenRefresh() {
		// Nothing is injected or sent when Play Services is unavailable.
		if (!PlayServicesHelper.getInstance().isAvailable(this)) {
			return;
		}
		final String refreshedToken = PushTokenProvider.getToken();
		Logger.log(TAG, "Refreshed token: " + refreshedToken);
		// Injection must happen before the injected fields are read below; until then they are
		// null.
		CydarioApplication.getComponent(getApplication()).inject(PushInstanceIDService.this);

		final IUser currentUser = userSessionManager.user;
		// Registration runs only for a signed-in user who has new-episode push enabled on this
		// device.
		if (currentUser == null || !currentUser.isNewEpisodePushEnableForThisDevice()) {
			return;
		}

		final PushTokenRepository repository = new PushTokenRepository(getApplication());
		// enableNewEpisodePush receives the registration response, and markPushTokenFailed
		// receives the Throwable.
		repository.registerPushToken(refreshedToken)
				.subscribe(response -> enableNewEpisodePush(currentUser, response), PushInstanceIDService::markPushTokenFailed);
	}

	private static void enableNewEpisodePush(IUser user, EmptyResponse response) throws Exception {
		user.setNewEpisodePushEnabledForThisDevice(true);
	}

	/**
	 * Stores the failure as a flag in the "app-settings" store so it stays after this service
	 * ends.
	 */
	private static void markPushTokenFailed(Throwable throwable) throws Exception {
		AppSettingsStore appSettingsStore = AppSettingsStore.getInstance("app-settings");
		appSettingsStore.putBoolean("key_failed_to_set_push_token", true);
	}

}
