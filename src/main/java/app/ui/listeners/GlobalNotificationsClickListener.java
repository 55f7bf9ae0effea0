/*
 * Opens GlobalNotificationsActivity from the settings screen with an explicit Intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.cydario.app.GlobalNotificationsActivity;
import com.cydario.app.fragments.SettingsFragment;

/**
 * Click listener used for starting notification settings activity.
 */
public final class GlobalNotificationsClickListener implements View.OnClickListener {
  public final SettingsFragment fragment;


  @Override public final void onClick(View view) {


    SettingsFragment fragment = this.fragment;

    
    
    // The fragment's activity is the Intent's context. The fragment's own startActivity launches
    // it, so the fragment must be attached.
    Intent intent = new Intent(fragment.activity, GlobalNotificationsActivity.class);
    fragment.startActivity(intent);
  }



  public GlobalNotificationsClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }
}
