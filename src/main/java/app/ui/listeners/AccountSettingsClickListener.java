/*
 * Click listener that calls AccountSettingsFragment.showYearPicker for its fragment, whichever
 * view was clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.cydario.app.fragments.AccountSettingsFragment;

public final class AccountSettingsClickListener implements View.OnClickListener {
  public final AccountSettingsFragment fragment;

  public AccountSettingsClickListener(final AccountSettingsFragment fragment) {
    this.fragment = fragment;
  }

  public final void onClick(View view) {
    AccountSettingsFragment.showYearPicker(fragment);
  }
}
