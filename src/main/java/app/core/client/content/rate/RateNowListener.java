package app.core.client.content.rate;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.AppHelpers;

/**
 * Rate-now button: opens the app's store page (the web page when no store app handles it), records
 * that the dialog was answered so it is not shown again, and closes the dialog.
 */
public final class RateNowListener implements View.OnClickListener {

	public final Context context;
	public final Dialog dialog;

	public RateNowListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		String packageName = context.getPackageName();
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
		AppHelpers.markRateDialogShown(context);
		dialog.dismiss();
	}
}
