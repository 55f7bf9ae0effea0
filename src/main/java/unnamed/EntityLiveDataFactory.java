/*
 * On-demand suppliers of empty SingleEventLiveData<CydarioEntity> holders. There is one shared
 * supplier per id, and invoke does the same thing for every valid id.
 */
package unnamed;

import com.cydario.data.database.entities.CydarioEntity;

import app.deeplink.SingleEventLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Four shared instances, ids 0 to 3, each return a new SingleEventLiveData per invoke() call. The id
 * only tells the holders apart. A new constant needs a matching case, because unknown ids throw.
 */
public final class EntityLiveDataFactory extends Lambda<SingleEventLiveData<CydarioEntity>> implements Function0<SingleEventLiveData<CydarioEntity>> {
    public static final EntityLiveDataFactory ENTITY_STORE_0;
    public static final EntityLiveDataFactory ENTITY_STORE_1;
    public static final EntityLiveDataFactory ENTITY_STORE_2;
    public static final EntityLiveDataFactory ENTITY_STORE_3;
    /**
     * Fixed at construction and read on every invoke call. Values outside 0 to 3 make invoke throw
     * a NullPointerException.
     */
    public final int id;

    static {
        // The class loads once, so the four constants are created once and are the same objects
        // for every caller.
        EntityLiveDataFactory entityLiveDataFactory = new EntityLiveDataFactory(0);
        ENTITY_STORE_0 = entityLiveDataFactory;
        EntityLiveDataFactory entityLiveDataFactory2 = new EntityLiveDataFactory(1);
        ENTITY_STORE_1 = entityLiveDataFactory2;
        EntityLiveDataFactory entityLiveDataFactory3 = new EntityLiveDataFactory(2);
        ENTITY_STORE_2 = entityLiveDataFactory3;
        EntityLiveDataFactory entityLiveDataFactory4 = new EntityLiveDataFactory(3);
        ENTITY_STORE_3 = entityLiveDataFactory4;
    }

    public EntityLiveDataFactory(int i) {
        // Arity 0 passed to Lambda matches Function0's no-argument invoke.
        super(0);
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final SingleEventLiveData<CydarioEntity> invoke() {
        switch (this.id) {
            case 0:
                return new SingleEventLiveData<>();
            case 1:
                return new SingleEventLiveData<>();
            case 2:
                return new SingleEventLiveData<>();
            case 3:
                return new SingleEventLiveData<>();
            default:
                // Reached by an id with no case; throwing null raises a NullPointerException.
                throw null;
        }
    }
}
