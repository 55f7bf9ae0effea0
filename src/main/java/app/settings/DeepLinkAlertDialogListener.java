/*
 * Shows a blocking message dialog whenever the observed value changes, reading the value as a
 * string resource id for the message text. The dialog cannot be cancelled by back or an outside
 * touch. Its only way out is the positive button, whose DeepLinkDismissListener dismisses it and
 * finishes the activity.
 */
package app.settings;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.cydario.app.DeepLinkActivity;
import com.cydario.nativeapp.R;
import androidx.lifecycle.Observer;

public final class DeepLinkAlertDialogListener implements Observer {
    public final DeepLinkActivity activity;

    public DeepLinkAlertDialogListener(DeepLinkActivity deepLinkActivity) {
        this.activity = deepLinkActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DeepLinkActivity activity = this.activity;
        int messageRes = (Integer) obj;
        Dialog dialog = new Dialog(activity);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_alert_without_title);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.message)).setText(messageRes);
        ((Button) dialog.findViewById(R.id.positive_button)).setOnClickListener(new DeepLinkDismissListener(activity, dialog));
        dialog.show();
    }
}
