/*
 * Read-only view of one episode a user consumes: ids, raw and percentage progress, sync and
 * private-feed flags, session.
 */
package com.cydario.base.interfaces.user;

public abstract interface IConsumable
{
	public abstract String getShowId();

	public abstract String getCydarioId();

	public abstract double getProgress();

	public abstract double getProgressInPercent();

	public abstract boolean isProgressSynced();

	public abstract boolean isPrivateFeed();

	public abstract String getSession();
}
