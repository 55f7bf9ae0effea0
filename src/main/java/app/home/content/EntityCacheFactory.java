/*
 * Each call to invoke returns a new, empty SingleEventLiveData of EntityArgs. The single shared
 * INSTANCE serves as the initializer for a lazy property, so the lazy runs it at most once per
 * owner.
 */
package app.home.content;

import app.deeplink.SingleEventLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EntityCacheFactory extends Lambda<SingleEventLiveData<EntityArgs>> implements Function0<SingleEventLiveData<EntityArgs>> {
    public static final EntityCacheFactory INSTANCE = new EntityCacheFactory();

    public EntityCacheFactory() {
        super(0);
    }

    @Override
    public SingleEventLiveData<EntityArgs> invoke() {
        return new SingleEventLiveData<>();
    }
}
