/*
 * Loads two onboarding flags and a subscription count from a shared-preferences store when
 * constructed, and increments the stored count each time a channel is followed; unfollows change
 * nothing. The fields are a one-time snapshot, so subscriptionCount does not track later
 * increments. getInstance returns sharedInstance and throws if nothing has assigned it.
 */
package app.onboarding.spotlight;

import com.cydario.base.interfaces.user.IObserveUser;

import app.player.api.Handle;
import app.cast.audio.SharedPrefsStore;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingState implements IObserveUser.FollowMutation {

	public final Handle store;
	public boolean hasShownOnboarding;
	public boolean hasShownSignUp;
	public boolean dirty;
	public int subscriptionCount;

	public OnboardingState(Handle handle) {
		this.store = handle;
		// The handle must be a SharedPrefsStore, or this cast throws ClassCastException.
		SharedPrefsStore prefs = (SharedPrefsStore) handle;
		hasShownOnboarding = prefs.getBoolean("has_shown_on_boarding", false);
		hasShownSignUp = prefs.getBoolean("has_shown_sign_up_view", false);
		subscriptionCount = prefs.getInt("subscription");
	}

	public static final OnboardingState getInstance() {
		OnboardingState instance = sharedInstance;
		if(instance != null) {
			return instance;
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("instance");
			throw null;
		}
	}

	@Override
	public void onUserFollowingMutated(boolean following) {
	}

	@Override
	public void onUserFollowChannelMutated(String channelId, boolean followed, boolean userInitiated) {
		if(followed) {
			Handle handle = this.store;
			SharedPrefsStore prefs = (SharedPrefsStore) handle;
			prefs.putInt("subscription", prefs.getInt("subscription") + 1);
		}

	}

	public static OnboardingState sharedInstance;
}
