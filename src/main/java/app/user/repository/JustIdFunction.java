/*
 * Function that ignores its input and returns a one-item observable of the stored string; a null
 * item fails with NullPointerException when apply runs, not at construction.
 */
package app.user.repository;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableJust;

import java.util.Objects;
import io.reactivex.Observable;

public final class JustIdFunction implements Function<Object, Observable<String>> {
    public final String item;

    public JustIdFunction(String item) {
        this.item = item;
    }

    @Override // io.reactivex.functions.Function
    public final Observable<String> apply(Object ignored) {
        String item = this.item;
        Objects.requireNonNull(item, "item is null");
        return new ObservableJust<>(item);
    }
}
