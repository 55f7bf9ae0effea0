/*
 * Tutorial page that inflates the notifications tutorial layout and wires its enable button to
 * NotificationSettingsClickListener.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import app.home.content.ContentFragment;

import com.cydario.nativeapp.R;

public class NotificationsTutorialFragment extends ContentFragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.tutorial_notifications, viewGroup, false);
        AppCompatButton enableButton = view.findViewById(R.id.notifications_enable);
        // The listener keeps this fragment and reads its activity only when clicked, so the
        // activity must still be set at that point.
        enableButton.setOnClickListener(new NotificationSettingsClickListener(this));
        return view;
    }
}
