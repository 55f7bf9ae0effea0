/*
 * Handles a dialog button click by running one of four actions picked by id, casting the three
 * stored objects to whatever that action needs. Action 0 logs an import event, reads a URL from a
 * text field and opens an RSS import dialog fragment with it. Actions 1 to 3 pass an activity and
 * an entity to a download controller, which either downloads an episode or downloads it again. The
 * dialog and button arguments are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cydario.data.database.entities.CydarioEntity;

import analytics.events.EventTracker;
import app.consent.dialog.RssImportDialogFragment;
import app.download3.DownloadControl;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Branch selector fixed at construction; any value other than 0 to 3 makes onClick throw a
     * NullPointerException.
     */
    public final int id;
    public final Object receiver;
    public final Object activity;
    public final Object item;

    /**
     * The three objects are stored uncast, so a wrong type only shows up as a ClassCastException
     * when the click arrives.
     */
    public DialogClickHandler(int i, Object obj, Object obj2, Object obj3) {
        this.id = i;
        this.receiver = obj;
        this.activity = obj2;
        this.item = obj3;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.id) {
            case 0:
                EventTracker instance = EventTracker.instance;
                // The tracker must have been initialised before any click; otherwise an exception
                // is thrown and no dialog appears.
                if (instance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                instance.trackImport("add_show_url");
                EditText editText = (EditText) this.receiver;
                Intrinsics.checkNotNullExpressionValue(editText, "input");
                String obj = editText.getText().toString();
                Intrinsics.checkNotNullParameter(obj, "rssUrl");
                RssImportDialogFragment rssImportDialogFragment = new RssImportDialogFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("key-rss-url", obj);
                rssImportDialogFragment.setArguments(bundle1);
                FragmentManager fragmentManager = ((FragmentActivity) this.activity).getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");
                Fragment fragment = (Fragment) this.item;
                // With a host fragment, the dialog reports back to that fragment under request
                // code 888 and is shown through its parent manager instead of the activity's
                // manager. With null, the dialog is shown at activity level with no target.
                if (fragment != null) {
                    rssImportDialogFragment.setTargetFragment(fragment, 888);
                    fragmentManager = ((Fragment) this.item).getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "targetFragment.parentFragmentManager");
                }
                rssImportDialogFragment.show(fragmentManager, "dialog");
                return;
            case 1:
                ((DownloadControl) this.receiver).downloadEpisode((Activity) this.activity, (CydarioEntity) this.item);
                return;
            case 2:
                ((DownloadControl) this.receiver).redownload((Activity) this.activity, (CydarioEntity) this.item);
                return;
            case 3:
                DownloadControl downloadControl = (DownloadControl) this.receiver;
                Activity activity = (Activity) this.activity;
                CydarioEntity cydarioEntity = (CydarioEntity) this.item;
                // Action 2 calls the same redownload, but here a null entity fails fast with an
                // exception before the controller is reached.
                Intrinsics.checkNotNull(cydarioEntity);
                downloadControl.redownload(activity, cydarioEntity);
                return;
            default:
                throw null;
        }
    }
}
