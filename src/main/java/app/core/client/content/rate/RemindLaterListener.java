/*
 * Handles the remind-later button on the rate dialog. It saves the click time in the rate
 * preference file and dismisses the dialog, which starts the waiting period again for
 * RateDialogHelper.shouldShow.
 */
package app.core.client.content.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import java.util.Date;

public final class RemindLaterListener implements View.OnClickListener {

	public final Context context;
	public final Dialog dialog;

	public RemindLaterListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		long timestamp = new Date().getTime();

		//store timestamp of reminder request
		SharedPreferences pref = context.getSharedPreferences("android_rate_pref_file",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Despite the key's wording, this stores a millisecond timestamp. shouldShow treats any
		// value above zero as a requested reminder, and apply() writes to disk without blocking
		// the click.
		editor.putLong("android_rate_remind_interval", timestamp).apply();

		dialog.dismiss();
	}
}
