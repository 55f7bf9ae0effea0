/*
 * Turns a kill-switch broadcast into an alert on the activity. Only an intent with action
 * ACTION_KILL_SWITCH and a KillSwitchItem under EXTRA_RESPONSE produces a dialog. The item's
 * description becomes the message, and its actions become buttons, each with a
 * DialogActionListener that holds the activity and that action.
 */
package app.home.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydario.app.repositories.models.status.Action;
import com.cydario.app.repositories.models.status.KillSwitchItem;

import java.util.ArrayList;

import unnamed.DialogActionListener;
import androidx.appcompat.app.AlertDialog;

public class KillSwitchReceiver extends BroadcastReceiver {

  public final BaseActivity activity;

  public KillSwitchReceiver(BaseActivity activity) {
    this.activity = activity;
  }

  @Override public void onReceive(Context context, Intent intent) {
    if ("ACTION_KILL_SWITCH".equals(intent.getAction())) {
      KillSwitchItem killSwitchItem = intent.getParcelableExtra("EXTRA_RESPONSE");
      if (killSwitchItem != null) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(killSwitchItem.getDescription());
        ArrayList<Action> actions = killSwitchItem.getActions();
        // Only the first three actions get buttons. With four actions, index 3 matches no branch,
        // so the dialog has three buttons. With an empty list, the dialog shows only the message.
        int size = actions.size();
        // The first three actions become the positive, negative and neutral buttons
        for (int i = 0; i < size; i++) {
          Action action = actions.get(i);
          if (i == 0) {
            builder.setPositiveButton(action.getName(), new DialogActionListener(4, activity, action));
          } else if (i == 1) {
            builder.setNegativeButton(action.getName(), new DialogActionListener(5, activity, action));
          } else if (i == 2) {
            builder.setNeutralButton(action.getName(), new DialogActionListener(6, activity, action));
          }
        }
        // Because the dialog is not cancelable, the back key and taps outside it do not close it.
        // It can only close through its buttons.
        builder.setCancelable(false);
        builder.show();
      }
    }
  }
}
