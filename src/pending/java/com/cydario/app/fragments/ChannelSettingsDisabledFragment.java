/*
 * Shows the notifications tutorial layout with an enable button, whose handler picks a screen from
 * two checks. If the system allows the app's notifications but new-episode push is off for this
 * device, it opens GlobalNotificationsActivity. If system notifications are off, it opens the
 * system's notification settings for this app. Both screens start from the hosting activity with
 * request code 100, so results return to the activity, not to this fragment.
 */
package com.cydario.app.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.GlobalNotificationsActivity;
import com.cydario.app.base.BaseFragment;
import com.cydario.nativeapp.R;

public class ChannelSettingsDisabledFragment extends BaseFragment {
    @BindView(R.id.notifications_enable) AppCompatButton enableNotification;


    public static ChannelSettingsDisabledFragment newInstance() {
        return new ChannelSettingsDisabledFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tutorial_notifications, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.notifications_enable)
    public void enableNotification() {
        boolean allNotificationsEnabled = dataManager.repository.isNewEpisodePushEnableForThisDevice();
        if(NotificationManagerCompat.from(activity).areNotificationsEnabled() ) {
            // When system notifications and device push are both on, the click does nothing.
            if(!allNotificationsEnabled)
                activity.startActivityForResult(new Intent(activity, GlobalNotificationsActivity.class), 100);
        }
        else {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // From Android O the settings screen takes the package through EXTRA_APP_PACKAGE;
            // older releases are given the "app_package" and "app_uid" extras instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            else {
                intent.putExtra("app_package", activity.getPackageName());
                intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            }
            activity.startActivityForResult(intent, 100);
        }
    }
}
