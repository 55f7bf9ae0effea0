package unnamed;

import com.cydario.data.database.entities.ChannelEntity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Two shared factories. Each invoke() call returns a new d2.p.t for ChannelEntity, so callers never
 * share a holder through this factory.
 */
public final class ChannelEntityLiveDataFactory extends Lambda<d2.p.t<ChannelEntity>> implements Function0<d2.p.t<ChannelEntity>> {
    public static final ChannelEntityLiveDataFactory ALT_CHANNEL_STORE;
    public static final ChannelEntityLiveDataFactory DEFAULT_CHANNEL_STORE;
    public final int id;

    static {
        DEFAULT_CHANNEL_STORE = new ChannelEntityLiveDataFactory(0);
        ALT_CHANNEL_STORE = new ChannelEntityLiveDataFactory(1);
    }

    public ChannelEntityLiveDataFactory(int i) {
        super(0);
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final d2.p.t<ChannelEntity> invoke() {
        switch (this.id) {
            case 0:
                return new d2.p.t<>();
            case 1:
                return new d2.p.t<>();
            default:
                throw null;
        }
    }
}
