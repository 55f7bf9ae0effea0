/*
 * Contract for the current user, covering authentication and tokens, followed channels and their
 * notification settings, playback reporting and consumable episodes, profile, provider connections
 * and consent status. Listeners implement IObserveUser sub-interfaces and are attached with
 * registerObserver and detached with unregisterObserver.
 */
package com.cydario.base.interfaces.user;

import app.identifiers.Identifiers;
import app.player.api.Request;
import app.approval.ApprovalState;

import java.util.ArrayList;
import java.util.List;

public abstract interface IUser
{

	public abstract boolean isAuthenticated();

    public abstract boolean isDownloaded(Identifiers ids);

    public abstract String getUserId();

	public abstract String getDeviceId();

	public abstract void refreshAccessToken();

	public abstract String getAccessToken();

	public abstract void synchronizeUser(boolean repeat);

	public abstract void anonymiseUser();

	public abstract boolean isFollowingChannel(String channelId);

	public abstract ArrayList<String> getFollowingChannels();

	public abstract void refreshFollowing();

	public abstract void toggleFollowChannel(String channelId, boolean follow);

	public abstract IProviders getProviders();

	public abstract IProfile getProfile();

	public abstract void updateProfile(String firstName, String lastName, String gender, String year);

	/**
	 * The type is one of the PlayType events: PLAY, PAUSE, STOP, SEEK or PING.
	 */
	public abstract void setPlaying(Identifiers ids, PlayType type);

	public abstract void setProgress(Identifiers ids, double progress, double duration);

	public abstract void setPlayed(Identifiers ids);

	public abstract ArrayList<IConsumable> getConsumedAcasts();

	public abstract ArrayList<IConsumable> getConsumableAcasts();

	/**
	 * Looks up one episode by ids and session; returns an IConsumable like the lists from
	 * getConsumedAcasts and getConsumableAcasts.
	 */
	public abstract IConsumable getConsumableCydario(Identifiers ids, String session);

	public abstract IConsumable getConsumedCydario(Identifiers ids, String session);

	/**
	 * Returns nothing; the token comes back through the IOnGetJWT callback.
	 */
	public abstract void getJWT(IOnGetJWT callback);

	public abstract void registerObserver(IObserveUser observer);

	public abstract void unregisterObserver(IObserveUser observer);

	public abstract boolean isNewEpisodePushEnableForThisDevice();

	public abstract void setNewEpisodePushEnabledForThisDevice(boolean check);

	public abstract void updateSubscribedChannel(ISubscribedChannel subscribedChannel);

	/**
	 * Fetches a single channel's settings by id; updateSubscribedChannel writes them back as an
	 * ISubscribedChannel.
	 */
	public abstract ISubscribedChannel getSubscribedChannel(String channelId);

	public abstract List<ISubscribedChannel> getAllSubscribedChannels();

	public abstract void removeConsumingCydario(Identifiers ids);

	public abstract void connectProvider(Request request);

	public abstract void disconnectProvider(ProviderType facebook);

	public abstract void setUserDeltaEnabled(boolean userDeltaEnabled);

	/*
	 * Automatically anonymize or delete the user based on ProviderType.
	 */
	public abstract void automaticallyAnonymizeUser(ProviderType providerType);
	/**
	 * Same ProviderType argument as the AutomaticProviderMutation callbacks
	 * onDidAutomaticallyAnonymizeUser and onDidAutomaticallyDeleteUser.
	 */
	public abstract void automaticallyDeleteUser(ProviderType providerType);

	public abstract ApprovalState getUserConsentStatus();



}
