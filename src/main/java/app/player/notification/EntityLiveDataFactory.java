package app.player.notification;

import com.cydario.data.database.entities.CydarioEntity;

import app.deeplink.SingleEventLiveData;

/**
 * Singleton. Each a() call returns a new, empty single-event holder.
 */
public final class EntityLiveDataFactory extends i2.n.b.f implements i2.n.a.a<SingleEventLiveData<CydarioEntity>> {
    public static final EntityLiveDataFactory INSTANCE = new EntityLiveDataFactory();

    @Override
    public SingleEventLiveData<CydarioEntity> a() {
        return new SingleEventLiveData<>();
    }

    public EntityLiveDataFactory() {
        super(0);
    }
}
