/*
 * Callback passed to IUser.getJWT; it receives the token string.
 */
package com.cydario.base.interfaces.user;

public interface IOnGetJWT
{
	public abstract void onGetJWT(String jwt);
}
