package app.deeplink;

import com.cydario.data.database.entities.ChannelEntity;

/**
 * Each call to a() creates a new, empty channel SingleEventLiveData. Use the shared INSTANCE.
 */
public final class ChannelCacheInitializer extends i2.n.b.f implements i2.n.a.a<SingleEventLiveData<ChannelEntity>> {
    public static final ChannelCacheInitializer INSTANCE = new ChannelCacheInitializer();

    public ChannelCacheInitializer() {
        super(0);
    }

    @Override
    public final SingleEventLiveData<ChannelEntity> a() {
        return new SingleEventLiveData<>();
    }
}
