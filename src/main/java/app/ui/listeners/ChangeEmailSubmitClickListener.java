package app.ui.listeners;

import android.util.Patterns;
import android.view.View;

import com.cydario.app.fragments.ChangeEmailFragment;
import com.cydario.nativeapp.R;

import app.onboarding.signin.UserProfileViewModel;
import app.velnenex.EmailUpdater;
import app.velnenex.UserAccountRepository;
import app.service.ServiceLocator;
import app.cast.audio.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import unnamed.ErrorConsumer3;
import unnamed.ResultConsumer;

public final class ChangeEmailSubmitClickListener implements View.OnClickListener {
  public final ChangeEmailFragment fragment;


  /**
   * When offline, only the result of app.util.AppHelpers.showNetworkErrorSnackbar is stored in fragment.snackbar; validation,
   * submit and keyboard hiding are skipped.
   */
  @Override public final void onClick(View view) {


    ChangeEmailFragment fragment = this.fragment;
    

    if (!((DeviceInfo) ServiceLocator.getSettings()).isOnline()) {
      fragment.snackbar = app.util.AppHelpers.showNetworkErrorSnackbar(fragment.activity, fragment.getView());
    } else {
      String editable = fragment.emailInput.getText().toString();
      String editable2 = fragment.passwordInput.getText().toString();
      boolean success = true;
      // The email is checked first. The password is checked only when the email is valid, so each
      // click sets at most one new error. The password fails if app.util.AppHelpers.isNullOrEmpty rejects it or it is
      // shorter than 6 characters.
      if (!Patterns.EMAIL_ADDRESS.matcher(editable).matches()) {
        fragment.emailLayout.setError(fragment.getString(R.string.invalid_email_address));
        success = false;
      } else if (app.util.AppHelpers.isNullOrEmpty(editable2) || editable2.length() < 6) {
        fragment.passwordLayout.setError(fragment.getString(R.string.invalid_password));
        success = false;
      }

      // Both errors are cleared only on success. A failed check leaves any earlier error on the
      // other field untouched.
      if (success) {
        fragment.emailLayout.setError(null);
        fragment.passwordLayout.setError(null);
        fragment.progressLayout.setVisibility(View.VISIBLE);
        UserProfileViewModel viewModel = fragment.viewModel;
        UserAccountRepository repository = viewModel.userRepository;
        // Fetches the user JWT, then hands the repository, new email and password to EmailUpdater.
        // Results are observed on the repository's mainThread.
        Observable observable = repository.getUserJwt()
            .subscribeOn(Schedulers.io())
            .flatMap(new EmailUpdater<>(repository, editable, editable2))
            .observeOn(repository.mainThread);
        viewModel.disposables.add(observable.subscribe(
            new ResultConsumer<>(0, viewModel, editable), new ErrorConsumer3<>(1, viewModel)));
      }
      // The keyboard is hidden whether validation passed or failed.
      fragment.hideKeyboard();
    }
  }

  public ChangeEmailSubmitClickListener(ChangeEmailFragment fragment) {

    this.fragment = fragment;
  }
}
