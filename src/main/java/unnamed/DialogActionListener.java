/*
 * Turns a dialog button click into one of three actions chosen by caseId, and ignores both the
 * dialog and the clicked button index. Cases 0 and 3 remove the payload entity's download through
 * DownloadControl, and cases 1 and 2 apply the payload EpisodeFilter. Cases 4 to 6 open the
 * payload Action's target in a VIEW intent and then finish the owning activity. owner and payload
 * are cast per case, so they must match the caseId, and any other caseId throws
 * NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.download3.DownloadControl;
import app.episodes.filter.OnEpisodeFilterListener;

import com.cydario.app.model.filter.EpisodeFilter;
import com.cydario.app.repositories.models.status.Action;
import com.cydario.data.database.entities.CydarioEntity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int caseId;

    public DialogActionListener(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.owner = obj;
        this.payload = obj2;
    }

    /**
     * owner performs the action and payload is its argument; both are cast only in onClick, so a
     * wrong type shows up on click as ClassCastException.
     */
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.caseId) {
            case 0:
                ((DownloadControl) this.owner).removeDownload((CydarioEntity) this.payload);
                return;
            case 1:
                ((OnEpisodeFilterListener) this.owner).applyFilter((EpisodeFilter) this.payload);
                return;
            case 2:
                ((OnEpisodeFilterListener) this.owner).applyFilter((EpisodeFilter) this.payload);
                return;
            case 3: {
                DownloadControl downloadControl = (DownloadControl) this.owner;
                CydarioEntity cydarioEntity = (CydarioEntity) this.payload;
                // Unlike case 0, a null payload throws here instead of being passed to
                // removeDownload.
                Intrinsics.checkNotNull(cydarioEntity);
                downloadControl.removeDownload(cydarioEntity);
                return;
            }
            case 4: {
                Activity activity = (Activity) this.owner;
                Action action = (Action) this.payload;
                Intrinsics.checkNotNullExpressionValue(action, "action");
                Intent intent = new Intent("android.intent.action.VIEW");
                // Uri.parse throws NullPointerException on a null target, and if no app handles
                // the intent startActivity throws ActivityNotFoundException, so finish is never
                // reached.
                intent.setData(Uri.parse(action.getTarget()));
                activity.startActivity(intent);
                // finish runs only after startActivity returns, so the VIEW intent has already
                // been dispatched when the activity closes.
                activity.finish();
                return;
            }
            case 5: {
                Activity activity2 = (Activity) this.owner;
                Action action2 = (Action) this.payload;
                Intrinsics.checkNotNullExpressionValue(action2, "action");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse(action2.getTarget()));
                activity2.startActivity(intent2);
                activity2.finish();
                return;
            }
            case 6: {
                Activity activity3 = (Activity) this.owner;
                Action action3 = (Action) this.payload;
                Intrinsics.checkNotNullExpressionValue(action3, "action");
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse(action3.getTarget()));
                activity3.startActivity(intent3);
                activity3.finish();
                return;
            }
            default:
                // Any other caseId throws NullPointerException.
                throw null;
        }
    }
}
