/*
 * Supplies the initializer for PlayerViewModel's lazy entityLiveData field. LazyKt.lazy calls the
 * shared INSTANCE's invoke() once, on first access, so each view model gets its own holder.
 */
package app.player.notification;

import com.cydario.data.database.entities.CydarioEntity;

import app.deeplink.SingleEventLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton. Each invoke() call returns a new, empty single-event holder.
 */
public final class EntityLiveDataFactory extends Lambda<SingleEventLiveData<CydarioEntity>> implements Function0<SingleEventLiveData<CydarioEntity>> {
    public static final EntityLiveDataFactory INSTANCE = new EntityLiveDataFactory();

    @Override
    public SingleEventLiveData<CydarioEntity> invoke() {
        return new SingleEventLiveData<>();
    }

    public EntityLiveDataFactory() {
        // The 0 passed to Lambda is the function's arity, which matches the no-argument invoke().
        super(0);
    }
}
