package app.core.client.content.rate;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.util.AppHelpers;

/**
 * Decline button on the rate dialog. It calls AppHelpers.markRateDialogShown with the context, then dismisses the dialog.
 */
public final class DeclineRateListener implements View.OnClickListener {

	public final Context context;
	public final Dialog dialog;

	public DeclineRateListener(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		AppHelpers.markRateDialogShown(context);
		dialog.dismiss();
	}
}
