/*
 * Tutorial page that inflates the notifications layout and connects its enable button to
 * NotificationSettingsClickListener.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.home.content.ContentFragment;
import com.cydario.nativeapp.R;

public class TutorialNotificationsFragment extends ContentFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.tutorial_notifications, container, false);
		// The listener receives this fragment, so the click is handled in this fragment's context.
		rootView.findViewById(R.id.notifications_enable).setOnClickListener(new NotificationSettingsClickListener(this));
		return rootView;
	}

}
