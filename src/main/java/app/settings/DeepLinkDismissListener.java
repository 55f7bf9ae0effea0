/*
 * Button listener for the deep-link alert dialog. It dismisses the dialog before finishing the
 * activity, so the dialog's window is closed while its activity still exists.
 */
package app.settings;

import android.app.Dialog;
import android.view.View;

import com.cydario.app.DeepLinkActivity;

public final class DeepLinkDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DeepLinkActivity activity;

    public DeepLinkDismissListener(DeepLinkActivity deepLinkActivity, Dialog dialog) {
        this.activity = deepLinkActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
