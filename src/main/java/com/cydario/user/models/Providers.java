/*
 * Keeps the user's sign-in providers as a list of Provider objects, filled from either a JSON
 * array callback or parsed response entries; signed-in state and provider type are derived from
 * that list alone.
 */
package com.cydario.user.models;

import com.cydario.base.interfaces.user.IProviders;
import com.cydario.base.interfaces.user.ProviderType;
import com.cydario.user.network.models.UserResponse;

import app.player.api.Callback;
import app.service.ServiceLocator;
import app.cast.audio.JsonArrayWrapper;
import app.cast.audio.JsonObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public class Providers implements IProviders {

    public static final String FB_PERMISSION_EMAIL = "email";
    public static final String FB_PERMISSION_USER_GENDER = "user_gender";
    public static final String FB_PERMISSION_PUBLIC_PROFILE = "public_profile";

    private ArrayList<Provider> providerArray;

    public Providers() {
        providerArray = new ArrayList<>();
    }

    public void clear() {
        providerArray.clear();
    }

    @Override
    public ProviderType getProviderType() {
        // Only the first provider decides the type; with two providers, the second is never
        // consulted.
        if (!isSignedIn()) {
            return ProviderType.NOT_AUTHENTICATED;
        }
        return providerArray.get(0).getType();
    }

    public void init(Callback providers) {
        // Both init overloads clear first, so each call replaces the list; a null input leaves it
        // empty.
        providerArray.clear();
        if (providers != null) {
            JsonArrayWrapper providersArray = (JsonArrayWrapper) providers;
            for (int i = 0; i < providersArray.length(); i++) {
                JsonObjectWrapper context = (JsonObjectWrapper) providersArray.getObject(i);
                String json = context.toString();
                // Each element is re-serialized and parsed into a Provider through the service
                // locator rather than through the response constructor.
                Provider provider = ServiceLocator.parseJson(Provider.class, json);
                providerArray.add(provider);
            }
        }
    }

    @Override
    public boolean isSignedIn() {
        // Any non-empty list counts as signed in, whatever the providers' types.
        return providerArray.size() > 0;
    }

    public void init(List<UserResponse.Providers> providers) {
        providerArray.clear();
        if (providers != null) {
            for (int i = 0; i < providers.size(); i++) {
                providerArray.add(new Provider(providers.get(i)));
            }
        }
    }
}
