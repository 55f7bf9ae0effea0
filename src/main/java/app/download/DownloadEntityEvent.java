/*
 * Immutable event for one entity's download. DownloadRepository sends fromUser true with a
 * progress value from notifyProgress, and false with progress 0 from notifyQueued.
 */
package app.download;

import com.cydario.data.database.entities.CydarioEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadEntityEvent {
    public final CydarioEntity cydarioEntity;
    public final int progress;
    public final boolean fromUser;

    public DownloadEntityEvent(CydarioEntity cydarioEntity, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(cydarioEntity, "cydarioEntity");
        this.cydarioEntity = cydarioEntity;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
