/*
 * Zero-argument Kotlin function, usable as a lazy initializer, that returns a new
 * SingleEventLiveData<Boolean> on each invoke; INSTANCE is a shared stateless instance.
 */
package app.deeplink;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BooleanLiveDataProvider extends Lambda<SingleEventLiveData<Boolean>> implements Function0<SingleEventLiveData<Boolean>> {
    public static final BooleanLiveDataProvider INSTANCE = new BooleanLiveDataProvider();

    public BooleanLiveDataProvider() {
        super(0);
    }

    @Override
    public SingleEventLiveData<Boolean> invoke() {
        return new SingleEventLiveData<>();
    }
}
