/*
 * Handles a failed profile request from the settings screen. It hides that screen's request
 * progress view and shows an error alert.
 */
package app.onboarding.signin;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;

import app.dialogs.DialogUtils;

import java.io.IOException;
import java.util.Objects;

import retrofit2.HttpException;
import android.view.View;
import io.reactivex.functions.Consumer;

public final class ProfileRequestErrorHandler implements Consumer {
  public final SocialSignInPresenter owner;

  public ProfileRequestErrorHandler(final SocialSignInPresenter owner) {
    this.owner = owner;
  }

  public final void accept(final Object object) {
    SocialSignInPresenter out = owner;
    Throwable t = (Throwable) object;
    // Errors that are neither HttpException nor IOException show nothing and leave the progress
    // view visible.
    Objects.requireNonNull(out);
    // HTTP failures and I/O failures (no network, a timeout) hide progress and show the alert.
    if (t instanceof HttpException || t instanceof IOException) {
      SettingsFragment fragment = (SettingsFragment) out.view;
      fragment.requestProfileProgress.setVisibility(View.GONE);
      DialogUtils.showAlertDialog(fragment.activity, R.string.request_user_profile_failed_description, false);
    }
  }
}
