/*
 * Only rejects a null entity; neither argument is kept.
 */
package app.home.content;

import com.cydario.data.database.entities.CydarioEntity;

import kotlin.jvm.internal.Intrinsics;

public final class EntityArgs {
    public EntityArgs(CydarioEntity entity, int i) {
        Intrinsics.checkNotNullParameter(entity, "entity");
    }
}
