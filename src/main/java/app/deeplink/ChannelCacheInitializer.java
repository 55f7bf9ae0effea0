package app.deeplink;

import com.cydario.data.database.entities.ChannelEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call to invoke() creates a new, empty channel SingleEventLiveData. Use the shared INSTANCE.
 */
public final class ChannelCacheInitializer extends Lambda<SingleEventLiveData<ChannelEntity>> implements Function0<SingleEventLiveData<ChannelEntity>> {
    public static final ChannelCacheInitializer INSTANCE = new ChannelCacheInitializer();

    public ChannelCacheInitializer() {
        super(0);
    }

    @Override
    public final SingleEventLiveData<ChannelEntity> invoke() {
        return new SingleEventLiveData<>();
    }
}
