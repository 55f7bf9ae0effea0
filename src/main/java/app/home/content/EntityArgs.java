package app.home.content;

import com.cydario.data.database.entities.CydarioEntity;

import i2.n.b.Intrinsics;

/**
 * This is the payload type of the view model's entity cache events.
 */
public final class EntityArgs {
    public EntityArgs(CydarioEntity entity, int i) {
        Intrinsics.e(entity, "entity");
    }
}
