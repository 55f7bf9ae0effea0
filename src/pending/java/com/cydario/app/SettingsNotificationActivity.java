/*
 * Lets the user turn new-episode notifications on or off and choose which channels are watched.
 * onCreate seeds the switch from BackgroundNotificationService and fills the selection summary.
 * Toggling the switch checks that the player has following channels, may request storage
 * permission, refreshes channel timestamps, saves the channel manager and enables or disables the
 * boot and upgrade receivers. The channel dialog edits the shared NotificationChannelManager, and
 * the summary is recomputed when the dialog is dismissed.
 */
package com.cydario.app;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydario.app.base.BaseActivity;
import com.cydario.app.notifications.adapters.ChannelSelectionAdapter;
import com.cydario.app.notifications.receivers.CydarioBootReceiver;
import com.cydario.app.notifications.receivers.CydarioUpgradeBroadcastReceiver;
import com.cydario.app.notifications.services.BackgroundNotificationService;
import com.cydario.app.views.settings.SettingsTitleMessage;
import com.cydario.app.views.settings.SettingsTitleMessageSwitch;
import com.cydario.app.widgets.BackButton;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.manager.NotificationChannelManager;
import com.cydario.playerapi.model.notifications.NotificationChannel;
import com.cydario.playerapi.model.notifications.NotificationTimestamp;

import java.util.ArrayList;

public class SettingsNotificationActivity extends BaseActivity implements SettingsTitleMessageSwitch.OnCheckedChangedListener {

    /**
     * Taken from services in onCreate; updateSelectionMessage relies on it, so it must be set
     * before the first call.
     */
    private NotificationChannelManager channelManager;
    @BindView(R.id.enableNotificationSwitch) SettingsTitleMessageSwitch enableNotificationSwitch;
    @BindView(R.id.selectShows) SettingsTitleMessage selectShows;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_notification);
        ButterKnife.bind(this);
        setTitle(getString(R.string.settings_notification_title));
        channelManager = services.notificationChannelManager;

        boolean enabledFollowNewEpisodes = BackgroundNotificationService.isNotifyOnNewEpisodesEnabled();
        enableNotificationSwitch.setOnSwitchCheckedChangedChanged(this);
        enableNotificationSwitch.setChecked(enabledFollowNewEpisodes);
        // Passing false here only reads the stored timestamps to build the summary and changes
        // nothing.
        updateSelectionMessage(false);
        // The channel summary row is hidden whenever notifications are off.
        selectShows.setVisibility(!enabledFollowNewEpisodes ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.selectShows)
    public void selectShows(View v) {
        // The channel picker is a full-screen dialog whose list edits channelManager directly.
        final Dialog dialog = new Dialog(this, R.style.Theme_Cydario_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choose_channels);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        ListView view = (ListView) dialog.findViewById(R.id.channelListView);
        view.setAdapter(new ChannelSelectionAdapter(this, channelManager));

        ((BackButton) dialog.findViewById(R.id.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Dismissal by the back button or by any other route recomputes the summary from the
        // edited timestamps.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateSelectionMessage(false);
            }
        });
        dialog.show();
    }

    /**
     * Counts the channels whose timestamp allows update checks. If every channel allows them, or
     * there are no channels, the all-podcasts text is shown; otherwise the count goes into
     * selected_podcasts. For example, 5 channels with 3 enabled gives the selected text formatted
     * with 3. When updateCheckStatus is true, every channel is first marked checkable and its
     * timestamp refreshed, so the summary then reads all podcasts.
     */
    final void updateSelectionMessage(boolean updateCheckStatus) {
        boolean allChannels = true;
        int channelCount = 0;
        ArrayList<NotificationChannel> channels = channelManager.channels;
        for (int i = 0; i < channels.size(); i++) {
            NotificationChannel ec = channels.get(i);
            // getTimestamp must return a timestamp for every channel id in the list, because the
            // result is used without a null check.
            NotificationTimestamp timestamp = channelManager.getTimestamp(ec.getId());

            if (updateCheckStatus) {
                timestamp.setShouldCheckForUpdates(true);
                timestamp.updateTimestamp();
            }

            if (timestamp.shouldCheckForUpdates()) {
                channelCount++;
            } else {
                allChannels = false;
            }
        }

        if (allChannels) {
            selectShows.setMessage(getString(R.string.all_podcasts));

        } else {
            String message = String.format(getString(R.string.selected_podcasts), channelCount);
            selectShows.setMessage(message);

        }
    }

    @Override
    public final void onNotificationToggled(boolean isChecked) {
        if(isChecked) {
            org.a.a.a_2<String> followingChannels = services.player.getFollowingChannels();
            // Turning on is refused when getFollowingChannels is null or a() is not above zero.
            boolean anyFollowingChannels = followingChannels != null && followingChannels.a() > 0;

            // The alert cannot be cancelled, so the user must press its button, which turns the
            // switch back off; the early return skips saving and any receiver change.
            if(!anyFollowingChannels) {
                final Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_alert);
                dialog.setCancelable(false);
                TextView textView = (TextView) dialog.findViewById(R.id.message);
                textView.setText(R.string.settings_notifications_error_dialog_message);
                Button button = (Button) dialog.findViewById(R.id.positive_button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enableNotificationSwitch.setChecked(false);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                return;
            }
        }

        // Storage permission is requested only on a change from off to on and only when it is not
        // yet granted, using request code 11. The request is asynchronous, so the rest of the
        // method runs without waiting for the answer.
        if(isChecked && !BackgroundNotificationService.isNotifyOnNewEpisodesEnabled() && ActivityCompat.checkSelfPermission(SettingsNotificationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(SettingsNotificationActivity.this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 11);
        }

        // Read before setNotifyOnNewEpisodes below, so this is the previously stored state;
        // checkForUpdates is true only for an off-to-on change, which re-enables every channel.
        boolean wasChecked = BackgroundNotificationService.isNotifyOnNewEpisodesEnabled();
        boolean checkForUpdates = isChecked && !wasChecked;
        selectShows.setVisibility(!isChecked ? View.GONE : View.VISIBLE);
        updateSelectionMessage(checkForUpdates);
        // Saving after updateSelectionMessage stores any timestamps it just refreshed.
        channelManager.save();

        // The service and receivers are touched only when the stored state actually changes.
        if (wasChecked != isChecked) {
            BackgroundNotificationService.setNotifyOnNewEpisodes(this, isChecked);

            // The upgrade and boot receivers are enabled only while notifications are on;
            // DONT_KILL_APP keeps the app process running while their state changes.
            int enabledState = isChecked ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            PackageManager manager = getPackageManager();
            manager.setComponentEnabledSetting(
                new ComponentName(this, CydarioUpgradeBroadcastReceiver.class),
                enabledState,
                PackageManager.DONT_KILL_APP);

            manager.setComponentEnabledSetting(
                new ComponentName(this, CydarioBootReceiver.class),
                enabledState,
                PackageManager.DONT_KILL_APP);
        }
    }
}
