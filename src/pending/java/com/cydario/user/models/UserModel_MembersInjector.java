package com.cydario.user.models;

import com.cydario.user.observers.UserObserver;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Dagger members injector that fills UserModel.userObserver after the instance is constructed.
 */
public final class UserModel_MembersInjector implements MembersInjector<UserModel> {
    private final Provider<UserObserver> userObserverProvider;

    public UserModel_MembersInjector(Provider<UserObserver> userObserverProvider) {
        this.userObserverProvider = userObserverProvider;
    }

    public static MembersInjector<UserModel> create(Provider<UserObserver> userObserverProvider) {
        return new UserModel_MembersInjector(userObserverProvider);
    }

    @Override
    public final void injectMembers(UserModel instance) {
        // Asks the provider on every injection. Whether instances are shared depends on the
        // binding's scope.
        injectUserObserver(instance, userObserverProvider.get());
    }

    /**
     * Writes the field directly, so it cannot be private.
     */
    public static void injectUserObserver(UserModel instance, UserObserver userObserver) {
        instance.userObserver = userObserver;
    }
}
