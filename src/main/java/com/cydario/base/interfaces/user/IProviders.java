/*
 * Reports whether the user is signed in and through which provider.
 */
package com.cydario.base.interfaces.user;

public abstract interface IProviders
{
    public abstract boolean isSignedIn();
	public abstract ProviderType getProviderType();
}
