/*
 * Sign-in providers, plus NOT_AUTHENTICATED for a user without one.
 */
package com.cydario.base.interfaces.user;

public enum  ProviderType
{
	GOOGLE,FACEBOOK,EMAIL,NOT_AUTHENTICATED
}
