/*
 * Handles a successful profile request from the settings screen: hides the request progress and
 * shows a confirmation snackbar on the fragment's root view.
 */
package app.onboarding.signin;

import android.content.Context;
import android.view.View;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.app.repositories.models.EmptyResponse;
import com.cydario.nativeapp.R;
import com.google.android.material.snackbar.Snackbar;

import app.util.AppHelpers;
import io.reactivex.functions.Consumer;

public final class ProfileRequestSuccessHandler implements Consumer {
  public final SocialSignInPresenter owner;

  public ProfileRequestSuccessHandler(final SocialSignInPresenter owner) {
    this.owner = owner;
  }

  /**
   * Hides progress and shows a confirmation snackbar. AppHelpers.makeSnackbarSafely may return null, and the field is
   * overwritten either way.
   */
  public final void accept(final Object object) {
    SocialSignInPresenter levelFirst = owner;
    // The EmptyResponse carries nothing used here; only the success signal matters.
    EmptyResponse levelSecond = (EmptyResponse) object;
    SettingsFragment view = (SettingsFragment) levelFirst.view;
    // Progress is hidden before the snackbar is attempted, so it goes away even when no snackbar
    // can be made.
    view.requestProfileProgress.setVisibility(View.GONE);
    Context context = view.activity;
    Snackbar snackbar = AppHelpers.makeSnackbarSafely(view.rootView, context.getString(R.string.snackbar_request_user_profile), 0);
    if (snackbar != null) {
      snackbar.show();
    }
    view.snackbar = snackbar;
  }
}
