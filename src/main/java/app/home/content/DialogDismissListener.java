/*
 * Clears the activity's errorDialog reference when the dialog is dismissed, so the activity no
 * longer holds a closed dialog.
 */
package app.home.content;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

  public final BaseActivity activity;

  public DialogDismissListener(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public final void onDismiss(DialogInterface dialogInterface) {
    activity.errorDialog = null;
  }
}
