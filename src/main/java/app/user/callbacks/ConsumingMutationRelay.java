package app.user.callbacks;

import app.user.observers.UserObservers;

/**
 * Fires the consuming notification for every emitted value, whether true or false.
 */
public final class ConsumingMutationRelay implements g2.b.w.c<Boolean> {
    public final UserObservers userObservers;

    public ConsumingMutationRelay(UserObservers userObservers) {
        this.userObservers = userObservers;
    }

    @Override // g2.b.w.c
    public final void accept(Boolean value) {
        userObservers.notifyUserConsumingMutated();
    }
}
