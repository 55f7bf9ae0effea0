/*
 * Shows the notification settings fragment when the system allows this app's notifications, and a
 * tutorial fragment otherwise, both placed in contentLayout. The choice is made on first creation,
 * and made again when a request with code 100 returns with notifications now enabled. A result for
 * any other request code closes the activity.
 */
package com.cydario.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.cydario.nativeapp.R;

import androidx.core.app.NotificationManagerCompat;

import androidx.fragment.app.FragmentTransaction;

import app.home.content.BaseActivity;
import app.home.content.ContentFragment;
import app.ui.listeners.GlobalNotificationsFragment;
import app.ui.listeners.NotificationsTutorialFragment;

public class GlobalNotificationsActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_general_notifications);
    // Drops the window background, so only the layout's own views are drawn.
    getWindow().setBackgroundDrawable(null);
    String toolbarTitle = getString(R.string.settings_notification_title);
    setupToolbar(toolbarTitle);

    // When there is saved state the fragment manager restores the existing fragment, so the choice
    // is made only on first creation.
    if (savedInstanceState == null) {
      NotificationManagerCompat notificationChecker = NotificationManagerCompat.from(this);
      boolean areNotificationsEnabled = notificationChecker.areNotificationsEnabled();
      showFragment(areNotificationsEnabled);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    NotificationManagerCompat notificationChecker = NotificationManagerCompat.from(this);
    boolean areNotificationsEnabled = notificationChecker.areNotificationsEnabled();
    // Code 100 with notifications still off leaves the current fragment in place. Any other
    // request code finishes the activity whatever resultCode is.
    if (requestCode == 100) {
      if (areNotificationsEnabled) {
        showFragment(true);
      }
    } else {
      finish();
    }
  }

  public final void showFragment(boolean areNotificationsEnabled) {
    ContentFragment fragment;
    if (areNotificationsEnabled) {
      fragment = new GlobalNotificationsFragment();
    } else {
      fragment = new NotificationsTutorialFragment();
    }
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    // replace removes whatever fragment contentLayout holds first, so moving from the tutorial to
    // the settings fragment leaves just one. The commit runs asynchronously.
    transaction.replace(R.id.contentLayout, fragment, null);
    transaction.commit();
  }
}
