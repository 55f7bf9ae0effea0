/*
 * Shows notification settings for the entity in "entity_id" only when the system allows
 * notifications and new-episode push is on for this device. Otherwise it shows a notifications
 * tutorial. The choice is made on first creation and again when a result returns. For request code
 * 100 both flags are re-read, and the screen either swaps in the settings fragment or opens the
 * global notifications screen. Any other request code finishes the activity.
 */
package com.cydario.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cydario.nativeapp.R;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.home.content.BaseActivity;
import app.ui.listeners.NotificationSettingsFragment;
import app.ui.listeners.TutorialNotificationsFragment;

import java.util.ArrayList;
import java.util.Collections;

public class ChannelSettingsActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_settings);
        getWindow().setBackgroundDrawable(null);

        setupToolbar(getString(R.string.page_show_settings_title));

        if(savedInstanceState == null) {
            // Stays false when push is off for the user, which forces the tutorial even if system
            // notifications are allowed.
            boolean hasSettings = false;
            if(playerController.isPushEnabledForUser(this)) {
                hasSettings = userManager.user.isNewEpisodePushEnableForThisDevice();
            }
            boolean isNotificationEnable = NotificationManagerCompat.from(this).areNotificationsEnabled();
            showSettingsFragment(isNotificationEnable, hasSettings);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both flags are read fresh here, not kept from onCreate, so the decision uses their
        // values at the moment the result arrives.
        boolean hasSettings = userManager.user.isNewEpisodePushEnableForThisDevice();
        boolean isNotificationEnable = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if(requestCode == 100) {
            // If notifications are still off, nothing changes and the current fragment stays on
            // screen.
            if(isNotificationEnable) {
                // needs to check hasGlobalSettings if permission is enabled
                if(hasSettings) {
                    showSettingsFragment(true, true);
                } else {
                    Intent intent = new Intent(this, GlobalNotificationsActivity.class);
                    startActivity(intent);
                }
            }
        } else {
            finish();
        }
    }

    public final void showSettingsFragment(boolean isNotificationEnable, boolean hasGlobalSettings) {
        Fragment fragment;
        if(isNotificationEnable && hasGlobalSettings) {
            // The single id is wrapped in a one-element list under the same key, so a missing
            // extra yields a list holding null.
            String id = getIntent().getStringExtra("entity_id");
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("entity_id", new ArrayList<>(Collections.singletonList(id)));
            fragment = new NotificationSettingsFragment();
            fragment.setArguments(bundle);
        } else {
            fragment = new TutorialNotificationsFragment();
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace rather than add, so a later call from onActivityResult swaps the fragment
        // instead of stacking a second one. The transaction is not added to the back stack.
        transaction.replace(R.id.contentLayout, fragment, null);
        transaction.commit();
    }
}
