/*
 * Holds one sign-in provider's id and type string copied from a user response, and maps that
 * string to a ProviderType on request.
 */
package com.cydario.user.models;

import com.cydario.base.interfaces.user.ProviderType;
import com.cydario.user.network.models.UserResponse;

public class Provider {

	private String id;
	private String type;

	private static final String EMAIL = "email";
	private static final String FACEBOOK = "facebook";
	private static final String GOOGLE = "google";

	public Provider(UserResponse.Providers provider) {
		this.type = provider.getType();
		this.id = provider.getId();
	}

	public String getId() {
		return id;
	}

	public ProviderType getType() {
		ProviderType type;

		// Matching is exact and case-sensitive, so "Google" or any unknown value maps to
		// NOT_AUTHENTICATED.
		switch (this.type) {
			case EMAIL:
				type = ProviderType.EMAIL;
				break;
			case FACEBOOK:
				type = ProviderType.FACEBOOK;
				break;
			case GOOGLE:
				type = ProviderType.GOOGLE;
				break;
			default:
				type = ProviderType.NOT_AUTHENTICATED;
				break;
		}

		return type;
	}
}
