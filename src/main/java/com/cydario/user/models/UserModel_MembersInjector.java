/*
 * Dagger members injector for UserModel: it holds a Provider of UserObservers, and each
 * injectMembers call asks the provider for a value and writes it straight into the instance's
 * userObserver field through the static injectUserObserver helper.
 */
package com.cydario.user.models;

import app.user.observers.UserObservers;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UserModel_MembersInjector implements MembersInjector<UserModel> {
    private final Provider<UserObservers> userObserverProvider;

    public UserModel_MembersInjector(Provider<UserObservers> userObserverProvider) {
        this.userObserverProvider = userObserverProvider;
    }

    public static MembersInjector<UserModel> create(Provider<UserObservers> userObserverProvider) {
        return new UserModel_MembersInjector(userObserverProvider);
    }

    @Override
    public final void injectMembers(UserModel instance) {
        injectUserObserver(instance, userObserverProvider.get());
    }

    public static void injectUserObserver(UserModel instance, UserObservers userObserver) {
        instance.userObserver = userObserver;
    }
}
