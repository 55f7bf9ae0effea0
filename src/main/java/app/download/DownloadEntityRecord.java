/*
 * Mutable pairing of an integer state with a non-null entity, the item type pushed through the
 * EpisodeStateHub's emitter.
 */
package app.download;

import com.cydario.data.database.entities.CydarioEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadEntityRecord {
    public int state;
    public CydarioEntity cydarioEntity;

    public DownloadEntityRecord(int state, CydarioEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.state = state;
        this.cydarioEntity = entity;
    }
}
