/*
 * Bridges an Rx stream of Boolean results to the user observers: each value, true or false alike,
 * triggers one consuming-mutation notification to every registered consuming observer.
 */
package app.user.callbacks;

import app.user.observers.UserObservers;
import io.reactivex.functions.Consumer;

public final class ConsumingMutationNotifier implements Consumer<Boolean> {
    public final UserObservers userObservers;

    public ConsumingMutationNotifier(UserObservers userObservers) {
        this.userObservers = userObservers;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Boolean value) {
        userObservers.notifyUserConsumingMutated();
    }
}
