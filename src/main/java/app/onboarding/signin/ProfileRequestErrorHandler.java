package app.onboarding.signin;

import com.cydario.app.fragments.SettingsFragment;
import com.cydario.nativeapp.R;

import app.dialogs.DialogUtils;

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
    Objects.requireNonNull(out);
    // Only HTTP failures hide progress and show the alert. Any other throwable is ignored here.
    if (t instanceof HttpException) {
      SettingsFragment fragment = (SettingsFragment) out.view;
      fragment.requestProfileProgress.setVisibility(View.GONE);
      DialogUtils.showAlertDialog(fragment.activity, R.string.request_user_profile_failed_description, false);
    }
  }
}
