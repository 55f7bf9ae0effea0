/*
 * Stateless list consumer shared through INSTANCE, for subscriptions whose emitted lists need no
 * handling.
 */
package app.deeplink;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class EmptyListConsumer<T> implements Consumer<ArrayList> {
    public static final EmptyListConsumer INSTANCE = new EmptyListConsumer();

    // Ignores the emitted list
    @Override
    public final void accept(ArrayList list) {
    }
}
