/*
 * Opens the URL carried by a timeline marker in a browser Custom Tab each time the observed marker
 * changes. Nothing opens when the URL is null or empty, or when the fragment is detached and has
 * no context.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.cydario.playerapi.player.timeline.BaseMarker;
import com.cydario.playerphone2.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

//Observer for marker URL
public final class MarkerObserver<T> implements Observer<BaseMarker> {

	public final EmptyStateFragment fragment;

	public MarkerObserver(EmptyStateFragment fragment, DefaultConstructorMarker marker) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged(BaseMarker baseMarker) {
		Fragment fragment = this.fragment;
		String url = baseMarker.getUrl();
		Context context = fragment.getContext();
		if (!TextUtils.isEmpty(url) && context != null) {
			// open the link in a custom tab tinted with the card background
			int toolbarColor = context.getColor(R.color.bg_card);
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(url));
			Bundle bundle = new Bundle();
			// Adding the session extra, even with a null binder, is what marks this VIEW intent as
			// a Custom Tabs request.
			bundle.putBinder("android.support.customtabs.extra.SESSION", null);
			intent.putExtras(bundle);
			intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
			// If no app can handle the intent, the exception is caught and the tap simply does
			// nothing.
			try {
				context.startActivity(intent);
			} catch (Exception e) {}
		}
	}
}
