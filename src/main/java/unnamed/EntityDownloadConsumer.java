/*
 * An RxJava Consumer of DownloadEntityRecord emissions with two uses chosen by caseId. Case 0
 * publishes the record's entity and state as EntityArgs into a PlayerViewModel's entity cache.
 * Case 1 rewrites the stored download status of any entity that a DownloadController reports with
 * status 2. owner is cast per case, and any other caseId throws NullPointerException.
 */
package unnamed;

import app.download.DownloadEntityRecord;
import app.download.DownloadErrorEvent;
import app.download.stats.DownloadLocalSource;
import app.download3.DownloadController;
import app.identifiers.Identifiers;
import app.home.content.EntityArgs;
import app.home.content.PlayerViewModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class EntityDownloadConsumer<T> implements Consumer {
    public final int caseId;

    public EntityDownloadConsumer(int i, Object obj) {
        this.caseId = i;
        this.owner = obj;
    }

    public final Object owner;

    @Override
    public final void accept(Object obj) {
        int i = this.caseId;
        if (i == 0) {
            DownloadEntityRecord it = (DownloadEntityRecord) obj;
            ((PlayerViewModel) this.owner).getEntityCache().setValue(new EntityArgs(it.cydarioEntity, it.state));
        } else if (i == 1) {
            DownloadEntityRecord downloadEntityRecord2 = (DownloadEntityRecord) obj;
            DownloadController downloadController = (DownloadController) this.owner;
            // Only status 2 leads to a write; records in any other status pass through untouched.
            if (downloadController.getDownloadStatus(downloadEntityRecord2.cydarioEntity) == 2) {
                DownloadLocalSource downloadRepository = ((DownloadController) this.owner).downloadRepository;
                Identifiers identifiers = downloadEntityRecord2.cydarioEntity.getIdentifiers();
                Intrinsics.checkNotNullExpressionValue(identifiers, "it.entity.identifiers");
                // The event carries status 3 for the same identifiers, a null third argument and 4
                // as its last.
                downloadRepository.updateStatus(new DownloadErrorEvent(identifiers, 3, null, 4));
            }
        } else {
            throw null;
        }
    }
}
