/*
 * Turns a share response into an Android share sheet. A non-empty URL becomes a plain-text SEND
 * intent shown through a chooser, and an empty or null URL shows a short error toast. Nothing
 * happens when the fragment has no context.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.cydario.data.database.entities.base.Entity;
import com.cydario.playerapi.repositories.models.share.ShareResponse;
import com.cydario.playerphone2.R$string;

//Share episode URL observer
public final class ShareResponseObserver<T> implements Observer<ShareResponse> {

	public final PlayerFragment fragment;

	public ShareResponseObserver(PlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(ShareResponse shareResponse) {
		PlayerFragment fragment = this.fragment;
		String url = shareResponse.getUrl();
		Context context = fragment.getContext();
		if (context != null) {
			if (!TextUtils.isEmpty(url)) {
				Intent intent = new Intent("android.intent.action.SEND");
				intent.setType("text/plain");
				// NEW_DOCUMENT opens the share flow as its own task entry in recents.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
				String format = context.getString(R$string.listen_on_cydario_app_format);
				Entity entity = fragment.viewModel.playerApi.getCurrentEntity();
				// The current entity's name fills the format string. With nothing playing, null is
				// passed, which String.format prints as "null" for a %s slot. The same subject
				// also serves as the chooser title.
				String subject = String.format(format, entity != null ? entity.getName() : null);
				intent.putExtra("android.intent.extra.SUBJECT", subject);
				intent.putExtra("android.intent.extra.TEXT", url);
				context.startActivity(Intent.createChooser(intent, subject));
			} else {
				Toast.makeText(context, context.getString(R$string.share_error_message), Toast.LENGTH_SHORT).show();
			}
		}
	}
}
