/*
 * Shows a player error each time an EntityArgs is emitted, choosing one of three dialogs. If the
 * DeviceInfo from ServiceLocator reports offline, it shows the offline alert. If online and the
 * activity's clickHandler has items, it shows a custom queue-error dialog that cannot be
 * cancelled. Otherwise it shows the plain error alert.
 */
package app.home.content;

import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cydario.nativeapp.R;

import androidx.lifecycle.Observer;

import app.cast.audio.DeviceInfo;
import app.dialogs.DialogUtils;
import app.service.ServiceLocator;

import unnamed.DelegatingClickListener;
import unnamed.DismissDialogListener;

public final class PlayerErrorObserver implements Observer<EntityArgs> {

  public final BaseActivity activity;

  public PlayerErrorObserver(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public final void onChanged(EntityArgs entityArgs) {
    // The offline check comes first, so the offline message wins even when the queue has items.
    if (!((DeviceInfo)ServiceLocator.getSettings()).isOnline()) {
      DialogUtils.showAlertDialog(activity, R.string.dialog_player_error_offline, false);
    } else if (activity.clickHandler.hasItems()) {
      // The positive button hands the dialog and clickHandler to a DelegatingClickListener, and
      // the negative button hands the dialog and activity to a DismissDialogListener.
      Dialog dialog = new Dialog(activity);
      // Android requires FEATURE_NO_TITLE to be requested before setContentView, or it throws.
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(R.layout.dialog_play_queue_error);
      dialog.setCancelable(false);
      ((TextView) dialog.findViewById(R.id.message)).setText(R.string.dialog_player_error_message);
      ((Button) dialog.findViewById(R.id.positive_button)).setOnClickListener(new DelegatingClickListener(2, dialog, activity.clickHandler));
      ((Button) dialog.findViewById(R.id.negative_button)).setOnClickListener(new DismissDialogListener(1, dialog, activity, false));
      dialog.show();
    } else {
      DialogUtils.showAlertDialog(activity, R.string.dialog_player_error_message, false);
    }
  }
}
