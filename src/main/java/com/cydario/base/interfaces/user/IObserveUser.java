/*
 * Groups the callback interfaces for user events. Each nested interface extends the empty
 * IObserveUser, so IUser.registerObserver accepts any of them. An observer implements only the
 * event groups it needs.
 */
package com.cydario.base.interfaces.user;

import com.cydario.base.errors.UserConsentError;

public abstract interface IObserveUser
{

	public  interface NotificationChannelMutation extends IObserveUser {
		public abstract void onChannelNotificationMutated(String channelId, boolean enabled);
	}

	public  interface ProviderMutation extends IObserveUser {

		public abstract void onProviderConnected(ProviderType providerType);

		public abstract void onProviderDisconnected(ProviderType providerType);
	}

	public  interface ConsentMutation extends IObserveUser {
		/**
		 * Receives the parsed consent demand together with an isDeleted flag.
		 */
		public abstract void onUserConsentRequested(UserConsentError error, boolean isDeleted);
	}

	public  interface Mutation extends IObserveUser
	{
		public abstract void onUserMutated();
	}

	public  interface ConsumingMutation extends IObserveUser
	{
		public abstract void onUserConsumingMutated();
	}

	public  interface FollowMutation extends IObserveUser
	{

		/**
		 * Reports a single channel's follow change, along with a fromRemote flag.
		 */
		public abstract void onUserFollowChannelMutated(String onChannelId, boolean isFollowing, boolean fromRemote);

		public abstract void onUserFollowingMutated(boolean privateFeed);
	}

	public  interface LikeMutation extends IObserveUser
	{
		/**
		 * didChange and isLiked are boxed Booleans, so they can arrive as null, and source is an
		 * untyped Object.
		 */
		public abstract void onUserLikeMutated(String showId, String cydarioId, Object source, Boolean didChange, Boolean isLiked);
	}

	public  interface ProfileMutation extends IObserveUser
	{

		public abstract void onUserProfileMutation();
	}

	public  interface JWTMutation extends IObserveUser
	{

		/**
		 * Hands over the user id together with the JWT string.
		 */
		public abstract void onUserJWTMutation(String userId, String jwt);
	}

	public  interface AutomaticProviderMutation extends IObserveUser{

		/**
		 * Both methods receive the affected user and the provider type named in the matching IUser
		 * automatic methods.
		 */
		void onDidAutomaticallyAnonymizeUser(IUser user, ProviderType providerType);

		void onDidAutomaticallyDeleteUser(IUser user, ProviderType providerType);
	}

    public  interface UserError extends IObserveUser
    {

        /**
         * Catch-all channel for failures, passed as a Throwable.
         */
        public abstract void onUserError(Throwable throwable);
    }
}
